/*
 * Contract for applying a badge number to a component, failing with BadgeException, and for
 * listing supported launchers.
 */
package badge;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface BadgeService {

    void executeBadge(Context context, ComponentName componentName, int badgeNumber) throws BadgeException;
    List<String> getSupportLaunchers();
}
