// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The component classes a room manager builds. */
public class ComponentConfig {
    static final List<String> ALL = Arrays.asList(
            "tv.athena.live.component.business.chatroom.ChatRoomComponent",
            "tv.athena.live.component.business.channel.core.ChannelImpl",
            "tv.athena.live.component.business.report.ReportComponent");

    private final List<String> components;

    private ComponentConfig(List<String> components) {
        this.components = components;
    }

    public List<String> getComponents() { return components; }

    public static class Builder {
        private final List<String> components = new ArrayList<>();

        public Builder allComponent() {
            components.clear();
            components.addAll(ALL);
            return this;
        }

        public Builder addComponent(String className) {
            components.add(className);
            return this;
        }

        public ComponentConfig build() {
            return new ComponentConfig(new ArrayList<>(components));
        }
    }
}
