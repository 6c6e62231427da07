// Stand-in for Bukkit 1.8.8's org.bukkit.entity.Villager.
package org.bukkit.entity;

public interface Villager extends LivingEntity {

    Profession getProfession();

    void setProfession(Profession profession);

    enum Profession {
        FARMER(0),
        LIBRARIAN(1),
        PRIEST(2),
        BLACKSMITH(3),
        BUTCHER(4);

        private final int id;

        Profession(int id) {
            this.id = id;
        }

        @Deprecated
        public int getId() {
            return id;
        }
    }
}
