// Stand-in for Apollo's com.lunarclient.apollo.module.nametag.Nametag (the lines of a nametag), with the
// builder that Apollo makes through Lombok.
package com.lunarclient.apollo.module.nametag;

import java.util.List;

import net.kyori.adventure.text.Component;

public final class Nametag {
    private final List<Component> lines;

    Nametag(List<Component> lines) {
        this.lines = lines;
    }

    public static NametagBuilder builder() {
        return new NametagBuilder();
    }

    public List<Component> getLines() {
        return lines;
    }

    public static class NametagBuilder {
        private List<Component> lines;

        NametagBuilder() {
        }

        public NametagBuilder lines(List<Component> lines) {
            this.lines = lines;
            return this;
        }

        public Nametag build() {
            return new Nametag(lines);
        }
    }
}
