// Stand-in for Minecraft 1.8.8's net.minecraft.server.v1_8_R3.IScoreboardCriteria: how an objective's scores are
// counted and shown (FastBoard reads the health-display enum to tell a 1.8 server).
package net.minecraft.server.v1_8_R3;

public interface IScoreboardCriteria {

    enum EnumScoreboardHealthDisplay {
        INTEGER("integer"),
        HEARTS("hearts");

        private final String c;

        EnumScoreboardHealthDisplay(String name) {
            this.c = name;
        }

        public String a() {
            return c;
        }
    }
}
