// Stand-in for Firebase's ComponentFactory under its full name; the short name e8.e_2 forwards here.
package components;

import e8.e_2;
import e8.w_2;

public interface ComponentFactory extends e_2 {
    Object create(ComponentContainer container);

    @Override
    default Object i(w_2 container) {
        return create(container);
    }
}
