package chat.messaging;

import bd.ChatItem;
import dagger.internal.Factory;
import hb.ChatSource;
import javax.inject.Provider;
import ta.AgentRepository;

public final class HandlerProvider implements Factory {
    /**
     * 0 builds an AgentAssignHandler, 1 a ChatHistoryHandler, and any other value a ChatItem.
     */
    public final int variant;
    public final Provider source;

    public HandlerProvider( Provider source, int variant ) {
        this.variant = variant;
        this.source = source;
    }


    @Override
    public Object get() {
        // The raw provider must yield a ChatSource for variant 1 and an AgentRepository otherwise,
        // or the cast throws.
        switch (variant) {
            case 0: {
                AgentRepository r = (AgentRepository) source.get();
                return new AgentAssignHandler(r);
            }
            case 1: {
                ChatSource r = (ChatSource) source.get();
                return new ChatHistoryHandler(r);
            }
            default: {
                AgentRepository r = (AgentRepository) source.get();
                return new ChatItem(r);
            }
        }
    }
}
