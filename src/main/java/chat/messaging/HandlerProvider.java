/*
 * Factory whose fixed variant picks what each get() builds: 0 an AgentAssignHandler, 1 a
 * ChatHistoryHandler, anything else a ChatItem.
 */
package chat.messaging;

import bd.ChatItem;
import dagger.internal.Factory;
import hb.ChatSource;
import javax.inject.Provider;
import ta.AgentRepository;

public final class HandlerProvider implements Factory {
    public final int variant;
    /**
     * Raw provider whose result must match the chosen branch's cast: a ChatSource for variant 1,
     * otherwise an AgentRepository.
     */
    public final Provider source;

    public HandlerProvider( Provider source, int variant ) {
        this.variant = variant;
        this.source = source;
    }


    @Override
    public Object get() {
        switch (variant) {
            case 0: {
                return new AgentAssignHandler((AgentRepository) source.get());
            }
            case 1: {
                return new ChatHistoryHandler((ChatSource) source.get());
            }
            default: {
                return new ChatItem((AgentRepository) source.get());
            }
        }
    }
}
