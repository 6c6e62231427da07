/*
 * Keeps an in-memory registry of skull entries, each holding a name, a texture and a signature,
 * and fills it from the "skulls" section of a config. load drives the filling: when that section
 * is absent it first writes eleven default entries and saves the config, then walks the section
 * and registers every entry that has all three fields. registerSkull, getSkull and unregisterSkull
 * share one concurrent map keyed by the upper-cased name, so lookups ignore case. registerBindings
 * hands this handler to DamascusAPI under the ISkullHandler type, and getId gives it a fixed
 * identifier.
 */
package cc.elrolio.damascus.bukkit.display.skull;

import cc.elrolio.damascus.api.DamascusAPI;
import cc.elrolio.damascus.api.skull.handler.ISkullHandler;
import cc.elrolio.damascus.api.skull.wrapper.SkullWrapper;
import cc.elrolio.damascus.bukkit.internal.cc.elrolio.config.Config;
import cc.elrolio.damascus.utilities.log.LogUtility;

import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import lombok.RequiredArgsConstructor;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Lombok generates a constructor taking only the uninitialised final instance fields, skullConfig
 * then logger, in declaration order; the map is created here and the static LOG_PREFIX is
 * excluded.
 */
@RequiredArgsConstructor
public class SkullHandler implements ISkullHandler {

    /**
     * Both the source of skull entries and, on a first load with no "skulls" section, the place
     * the defaults are written and saved; this class reads and writes nothing outside "skulls".
     */
    private final Config skullConfig;
    /**
     * Only used to report skipped entries while loading.
     */
    private final Logger logger;
    /**
     * Keyed by skull name upper-cased with Locale.ROOT, as registerSkull, getSkull and
     * unregisterSkull all do. The concurrent map lets lookups run alongside load or register calls
     * without extra locking.
     */
    private final Map<String, SkullWrapper> map = new ConcurrentHashMap<>();
    /**
     * Passed as the first argument to every error message loadSkulls logs, ahead of the offending
     * section key.
     */
    public static final String LOG_PREFIX = "[SkullHandler]";

    /**
     * A wrapper whose getSkullName returns null makes toUpperCase throw NullPointerException, so
     * nothing is stored for it.
     */
    @Override
    public void registerSkull(final SkullWrapper skullWrapper) {
        // Stores under the upper-cased name, as getSkull and unregisterSkull look it up. A second
        // skull with the same name replaces the first, so the last one registered wins.
        map.put(skullWrapper.getSkullName().toUpperCase(Locale.ROOT), skullWrapper);
    }

    @Override
    public void unregisterSkull(final String skullName) {
        // Case-insensitive like the other lookups: unregisterSkull("Sword") removes an entry
        // registered as "sword". Removing a name that is not present leaves the map unchanged, and
        // a null name throws NullPointerException.
        map.remove(skullName.toUpperCase(Locale.ROOT));
    }

    @Override
    public Optional<SkullWrapper> getSkull(final String skullName) {
        // An unknown name gives an empty Optional rather than null, since a missing key makes get
        // return null and ofNullable wraps that. For example getSkull("Light_Gray") and
        // getSkull("LIGHT_GRAY") both look up "LIGHT_GRAY".
        return Optional.ofNullable(map.get(skullName.toUpperCase(Locale.ROOT)));
    }

    @Override
    public Collection<SkullWrapper> getAllSkulls() {
        // ConcurrentHashMap.values() is a live view, not a copy: later register or unregister
        // calls show up in it, and iterating it while another thread loads skulls does not throw
        // ConcurrentModificationException.
        return map.values();
    }

    @Override
    public void load() {
        // The section is read first so existing config is never overwritten; an existing but empty
        // "skulls" section counts as present, so no defaults are written and nothing is
        // registered.
        ConfigurationSection skulls = skullConfig.getConfigurationSection("skulls");
        if (skulls == null) {
            // The defaults must be written before the section is fetched again, otherwise the
            // second lookup would still find no section to load from.
            this.setDefaultSkulls();
            skulls = skullConfig.getConfigurationSection("skulls");
            this.loadSkulls(skulls);
            return;
        }
        // Entries are only added or replaced, never cleared, so calling load again keeps skulls
        // whose config entries have since been removed.
        this.loadSkulls(skulls);
    }

    /**
     * Writes eleven fixed entries under "skulls" and saves once at the end; only called by load
     * when the section is missing.
     */
    private void setDefaultSkulls() {

        // The trailing dot makes path + key a nested path, so "skulls." plus "sword" gives the
        // child section "skulls.sword".
        final String skullGlobalPath = "skulls.";
        // Each call passes the entry key, then the value stored as its texture, then the value
        // stored as its signature; the strings are kept exactly as given and only checked for null
        // when loaded back.
        this.setSkull(skullGlobalPath,"light_gray","eyJ0aW1lc3RhbXAiOjE1MTE3Mzk5MDc1MzksInByb2ZpbGVJZCI6IjIzZDE4YjNhN2E1NjQyM2E4NDZmZGJlNGVjYjJmNzJmIiwicHJvZmlsZU5hbWUiOiJHZW1pbml4UGxheXMiLCJzaWduYXR1cmVSZXF1aXJlZCI6dHJ1ZSwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2E1NmUyMWE5MzYyODE1ZDJiNzJiNjg5ZTc2NmZhZmQzYmVlY2U5OTRjM2QxMDI3ODg3ZjM3MmEyZjkyOWZmMyJ9fX0=","IOC895nkomyPq/eU8RNbWV543JMrY6we0XPyqaZ4i1mFW+wtv6GRx6fB6/N8QM+FgF9l6lqoADeij8tbJoqvmOYp4zvcE0B3zVmlH9si61V//6uAxzYTZNZUymKENI9rTv6PS9YasvnN2ybcARe0P+C9tVPE1rUcyL6PUObW9vew3yT9XVRJDuv5NEySOWHr+q+tG7xuOH5c+1h1HX+Lnmpg/lMqJvkfNbBGcVtbvcyHUCslwx0b6o03AbJ+lfPyRJ4S4VB9X0UJFSC6aGG5vGijGYatrwcCBB1HKqRVyF0AzVZ4rNmDeHGBvXDWwrYAF0K8Bny4QBHQUctJKCiYVF5hk6gkQPABxKsMDMqe3tK6Zs7riI28L1JXGxjG4EsnsG9r+bWawNrJXUJnLxD3vG4Wq7EXVBwTKt3a5SzV5MtWVHwQ66ROQCOjgIc/BHgFwQkEk01S08u1zH3PECqgcWnFyUQeq/ujIuxftz5i0NS2YiMLXAevx1jGavOl330FXaKWJ6j4RTaUVO7c8iPLo1kr4p+pcrIVdGjDSLYjI1N4R3M3EmKipcrOzqj6MPDU/qFRKYPKFcIf6Yt5IYnSUzC86piomaiks/A13YbhyIij/DWMu9tGZZgf4r1Ev/kprHJDRSM/1uwAZAkUgk0qVha/vIu8DhqtI8EGbvibM5o=");
        this.setSkull(skullGlobalPath,"dark_gray","eyJ0aW1lc3RhbXAiOjE0MTEyNjg3OTI3NjUsInByb2ZpbGVJZCI6IjNmYmVjN2RkMGE1ZjQwYmY5ZDExODg1YTU0NTA3MTEyIiwicHJvZmlsZU5hbWUiOiJsYXN0X3VzZXJuYW1lIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzg0N2I1Mjc5OTg0NjUxNTRhZDZjMjM4YTFlM2MyZGQzZTMyOTY1MzUyZTNhNjRmMzZlMTZhOTQwNWFiOCJ9fX0=","u8sG8tlbmiekrfAdQjy4nXIcCfNdnUZzXSx9BE1X5K27NiUvE1dDNIeBBSPdZzQG1kHGijuokuHPdNi/KXHZkQM7OJ4aCu5JiUoOY28uz3wZhW4D+KG3dH4ei5ww2KwvjcqVL7LFKfr/ONU5Hvi7MIIty1eKpoGDYpWj3WjnbN4ye5Zo88I2ZEkP1wBw2eDDN4P3YEDYTumQndcbXFPuRRTntoGdZq3N5EBKfDZxlw4L3pgkcSLU5rWkd5UH4ZUOHAP/VaJ04mpFLsFXzzdU4xNZ5fthCwxwVBNLtHRWO26k/qcVBzvEXtKGFJmxfLGCzXScET/OjUBak/JEkkRG2m+kpmBMgFRNtjyZgQ1w08U6HHnLTiAiio3JswPlW5v56pGWRHQT5XWSkfnrXDalxtSmPnB5LmacpIImKgL8V9wLnWvBzI7SHjlyQbbgd+kUOkLlu7+717ySDEJwsFJekfuR6N/rpcYgNZYrxDwe4w57uDPlwNL6cJPfNUHV7WEbIU1pMgxsxaXe8WSvV87qLsR7H06xocl2C0JFfe2jZR4Zh3k9xzEnfCeFKBgGb4lrOWBu1eDWYgtKV67M2Y+B3W5pjuAjwAxn0waODtEn/3jKPbc/sxbPvljUCw65X+ok0UUN1eOwXV5l2EGzn05t3Yhwq19/GxARg63ISGE8CKw=");
        this.setSkull(skullGlobalPath, "youtube", "eyJ0aW1lc3RhbXAiOjE1MDI0Nzk5ODYzOTIsInByb2ZpbGVJZCI6IjE1M2EwNjA4NDY5MTRmNDQ4MTE3ODE2NmJjZjc1ZGI3IiwicHJvZmlsZU5hbWUiOiJNSEZfWW91VHViZSIsInNpZ25hdHVyZVJlcXVpcmVkIjp0cnVlLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7Im1ldGFkYXRhIjp7Im1vZGVsIjoic2xpbSJ9LCJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzM3MTJkNDkyODI4MGVjNWY2NGNlNTllODYyMzdiMGI3Y2U3ODE4YmQyN2IyZjQ4NGNkODFiZmM4M2Y1NWY2NjEifX19", "uateKTWHZQcT/R7GxANEPqChvHIeKPbCmQBfcQAJ28B8dUC1F3VWsQOJ99AFwcGBItX2n7N+yoRZl0Y+nXs9qHDfqL+e65VgxrwQDTr8aVy/kxStmMkQPb1xEgMm6CILJVS4jIoCLRvPYiWTTEjnMJOXddwqMsZSjuyjbbuI8VC+BhxkJIuUACCWWWhAuzhmAs6+8pIvFWtr6zlZ+3bPhohhHuXga90jcyPYrIlwkFteY73oIo5NwhUeKuaQe4Eu4LyMwpx5oKAVEmK8ivIqNyruw1ZL9/wQyGTar6IbqhBG7BPrJShNU+cImffE/Q1g0Pvhc3JQDW1QSDqXd0+Ak+rtBkrmMj9h81kwPPGt06+H0M89JKElZ0kPREmRjciU62CnJCXrhgwS0njlT7zaSXld2qThTl4S+tULKj/hcVvKajOHz3bSNiN/tl4ILakKeEwRDoGOX3I/VmEC8C1F5f1mm7d2dyMdn3uz24mlh28rJ4dJ1Vf5ApBuw/0sSsEu0HBJVJzdNgAlq1k5Wek0D+oMguUO5Hj57ryq9jqB+U9iXL28ti6VHHzM/K4l7fevNdk3I+nmdUUbi6FMQ+JI6ErGVkOTfYnphjc05BwBKtQyUWjdRatKxL+RmJokBUUM43FNEb5t0K0s1EfA438iZ6rsB33BnTCa8PkG8B1h1nc=");
        this.setSkull(skullGlobalPath, "instagram", "eyJ0aW1lc3RhbXAiOjE1NTA0NjU3NzQ1OTIsInByb2ZpbGVJZCI6IjkxZjA0ZmU5MGYzNjQzYjU4ZjIwZTMzNzVmODZkMzllIiwicHJvZmlsZU5hbWUiOiJTdG9ybVN0b3JteSIsInNpZ25hdHVyZVJlcXVpcmVkIjp0cnVlLCJ0ZXh0dXJlcyI6eyJTS0lOIjp7InVybCI6Imh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvMmQ2MjVlOWE2MmUwNWI2ZGE0NjVlY2RjNGRjMDRiOWJmZjk0ZGNhNzVkYTA0ZTJkZjM2NzU5N2Y2ZGQ5YWZiMyJ9fX0=", "g3y8U0PGkbWMcB96iuDqwP8GQ3fvbNqzhMFB55ZvM1JETvBgZC3bkjPiCv9sf62D6DXV0cOsMQn+OdP9z5yvqjiH05O23FtqRjZJx8PDFtHGE15qvXvNAIHE/PvqaQq0Tr3NjBEQXSuPB4iQnBBML/0UDO1kPTVEh+T0MDHptijgWDLF3n9E1MVDrvAfd+alyuqHcDX3Exvzc5P+h9bU4Dt6D4/YSah56tYYwnWQYyZIRjdSi1joFjJrReEtF5mwhTYd2OwRXmtCJY0Nas2bnA8Lqvk+v2tqwCehk629HSDRyBu5t4OPSAMwbN7R4to9m4OpL3FLOnvZ40r/fTf0mmosRFgoL3dhSsnHQ0ZnOr+F7aG6TQTrDKcB8S9Gy6R3UW4YuvSXOkcjg2UCyO764Wb94wufnCNw8ivcaWfc54c+hVR0Tzkr0ZBVr2dg9dgncLLrJz9lVSvA/2OXhYD7z3vnYHx9qQM2Z3NvHJzFlVoO92g2T2nw2OKyurb/kshpxa6lc8DRTV/KJIRoskqToDWujL0+1ODAG8W1GDWSPrTP+aoXw9fYm7nlcid+hiTjpu+qzLIZEtVMHQ7NCeTFZQxTTp+Z5is0/cUX+5f0uYPqPc+e06ougscFqrOzMEeRZ0C4asAEtWNiWpHF4+ygk2KQSnH7reNFMp34ZzHGdgY=");
        this.setSkull(skullGlobalPath, "twitter", "ewogICJ0aW1lc3RhbXAiIDogMTYzOTU5NDcxNzczMSwKICAicHJvZmlsZUlkIiA6ICIwYTUzMDU0MTM4YWI0YjIyOTVhMGNlZmJiMGU4MmFkYiIsCiAgInByb2ZpbGVOYW1lIiA6ICJQX0hpc2lybyIsCiAgInNpZ25hdHVyZVJlcXVpcmVkIiA6IHRydWUsCiAgInRleHR1cmVzIiA6IHsKICAgICJTS0lOIiA6IHsKICAgICAgInVybCIgOiAiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS82YWQ0NmE0MjJhZTU5NjAzZmQ4ODljMjUzNDRmZjY3YmM4NDNhZjhlZTUxODkzMmMyZTJhZDA3Y2RiZjkzOWIzIgogICAgfQogIH0KfQ==", "pLLFuTOBQsm4aMKCULZRXBLYfo+EgZDZDyMbPuYpW8u82zo1ZJDooqrrWTIuEDQ5bBU1ukqpBA05M4p1/RQzbRLhEy2AOLqK+yscuW+5y2Ba+wXU3er2kPQqxW00iTxdtn+eFvssiQMGzUT6GL1NNUmxlBfA4ssNMnTBS0rdBxjFcNbzO/kxvDsygmYY+cSJ6ZAX6j8KJk9Ep1IMq5bXLUsZtb0LU4nCLXr9dRNLOmUnI7fjuRC8XFB5stOzRInfL1R3L8KffdbEd+/+L+UbETPNK52fwJpERP0HAoQee/BBkPV+15+WIIceoY5+hi6Py8c5WPUZXAftj5wMVgwasu5uIpHtmsIpqpGiGXrxAUn0X1vzekGjLdHWWhoUB3o6Kj+0OhTSLl+EL/kJAur5Cm0ZEA29bqU+gz/xNDaZDXCJA5mK/z/y1LNM/KViTW6JtzygxG8v1LpKm9hgDwVsfsgqqtc+zhwq+rhXC2KEHP7Z5IJhatFAxIAvfzvLQL1D4uOPPS/qpvaJ0ihktDc/QjtMkNywLtJqM3SR3uEEA1XaVpYoZL7ElBSu4ocx8abZUutqmeSCN0h6EaDo5euYTDMr43bB2nVT9spoCMFl3GdqPVs8Othrprg7OXBk8THFh1QKowtCcKHZhCMHCGWFkP7UXAiux/TZ9OgzuCLJpAY=");
        this.setSkull(skullGlobalPath, "example", "ewogICJ0aW1lc3RhbXAiIDogMTY0NzkwMjE5NTcwNSwKICAicHJvZmlsZUlkIiA6ICIxZjEyNTNhYTVkYTQ0ZjU5YWU1YWI1NmFhZjRlNTYxNyIsCiAgInByb2ZpbGVOYW1lIiA6ICJOb3RNaUt5IiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2NiNTA5M2M0NmVjOGY5MTgxMDIzMzE1N2Q4ODMxNjUyMzA1NzdkYjNlZjVjMjA1YTMwMWQ5ODFhNDY4M2RhMmQiCiAgICB9CiAgfQp9", "bubEmlM7aKhNnuZAYoJyOSnKDtOjHsMG63SjLHi3xEP25tdPgB6WH2KTqiZlwuENRrCMjiN+trjzAOr8cHxjzt/7vZfH2898mlXyFYf5QQi8dc2oXVCqo4NL6VbNyGGe+DYTvdDvgKl003D/34rQSuT6fCUUwC9EBtOpGbSFQKVIIfsTcDBxJqSd+Uhc2uBFDzaIYPhoiU0GNdndin2LHc1iHSghmVf3QogchVNNLXm/+X+W/ywqsYddh1vOCeQGs9NlofeqNaTt6iZ1IwrBp2f7VEKc6v/vC8XRVTV09PHtSj/jBsbSd3+TuKkHLuZQpsImLtK96cZUMndsHkb0FkYJSVVrBFPoE6synGsEQSLMWY8MQtABp7kB/C7qmfPJzHrpLg0akssdvHH6Rp5IDVWJ7nGpFyo2Iw+J0uYHhvrl5OcMaMmxKn1acgZIXFNKou5E1VU6PczLzU2WATlPk6rfQ6QbsmayZujhpMvuZrxQe7TsEoqHtQjlcGr3DBY5BpH8jIh5jrGbEvE/+zFtfO7I+bmaUzmDShXQOypODhU6EELBfEo/Me0LcDvCWRObh+6RuptddWmqASTuhEPPk30EG3bxsU6XGPWkJWPMXwBmYtJ9QHzTSfq/mmSzea8qUu97sLz5W3qjwajuWS7VmBu+MZsTk1J1rjKQwvw0wQ0=");
        this.setSkull(skullGlobalPath, "purple", "ewogICJ0aW1lc3RhbXAiIDogMTY0NzkwMTgwNjU2OSwKICAicHJvZmlsZUlkIiA6ICI0ZDEzZWUyZjViOWI0N2I2OGU2NzhhMjAxN2VmZTc1MyIsCiAgInByb2ZpbGVOYW1lIiA6ICJCcmF5ZGVyZWsiLAogICJzaWduYXR1cmVSZXF1aXJlZCIgOiB0cnVlLAogICJ0ZXh0dXJlcyIgOiB7CiAgICAiU0tJTiIgOiB7CiAgICAgICJ1cmwiIDogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvZTQ4NzJjOGY3YTZjZWY3OTg2NDc2OWYwY2ZmNzFlZjIzZjU2NTY1NjdkZTAwMDFhZWYzNmM2YjYxNjJhYjAyZCIsCiAgICAgICJtZXRhZGF0YSIgOiB7CiAgICAgICAgIm1vZGVsIiA6ICJzbGltIgogICAgICB9CiAgICB9CiAgfQp9", "EGFO8wvLbSxTFdE3VO15xks246tNu0rKilt1/NabJSfqFOGobEfXsfmDiFS+xgOzgbcyA6RVag15WTq8dF7CvglzTggUTEk7PLCiv1r+J3ybKDfuMZ56NFEuPn/exej7Ih86S1gT8Jm8gpCY3xrU6P1NTrtSopTmG4G8rAJUtdoujDHcvPWPpWiXn12Jl4BdpYhJ9a1VddkBfpLJtivxQxIQm95megWkQsPgpQK/ybg+P2ugbhkk5JI79u+7xJ1Ue1ol0zh95yNYOXoG9yRuFFVFdi77UKyfuEV4pc1DfK68vD+PfCSArdgJGcL5VbvJUvdY0DT7Irr4N+kel4aw8MpHeQP1BPAJpA0/MNmrL+cd/1IyrJcnAAJ4BTNmoh0KJ4WiO9J36r4LqgHBfqxD08gcAk2Eb7KavjJh8ILB13XY1cBlW64n0GAdDqkebr2dxqNmXEoSYXSnbd3T8TDaF/MllG9nmh9qtUp0RTCC/nzCfeSjhur4kUTCsMHgtn/GbqM2UM1v+FyS4U0w+05EL7yLFTx52rbdaldFK0gpxu95F2X4KkJmulE8Zcvx4csvGcTeMtwFHbK8sIyFINNixtl0FUIrCM6w6mL1TC8c1d9MnZWa/3NMojO1d0yz2inCvithnyL7J3fSMSOqHc5T29Izu/3QO4/uVNHSSIpNk90=");
        this.setSkull(skullGlobalPath, "lightning", "ewogICJ0aW1lc3RhbXAiIDogMTY2OTM1NzMxMzQ0NCwKICAicHJvZmlsZUlkIiA6ICJiMGQ0YjI4YmMxZDc0ODg5YWYwZTg2NjFjZWU5NmFhYiIsCiAgInByb2ZpbGVOYW1lIiA6ICJNaW5lU2tpbl9vcmciLAogICJzaWduYXR1cmVSZXF1aXJlZCIgOiB0cnVlLAogICJ0ZXh0dXJlcyIgOiB7CiAgICAiU0tJTiIgOiB7CiAgICAgICJ1cmwiIDogImh0dHA6Ly90ZXh0dXJlcy5taW5lY3JhZnQubmV0L3RleHR1cmUvYzQ2NWMxMjE5NThjMDUyMmUzZGNjYjNkMTRkNjg2MTJkNjMxN2NkMzgwYjBlNjQ2YjYxYjc0MjBiOTA0YWYwMiIsCiAgICAgICJtZXRhZGF0YSIgOiB7CiAgICAgICAgIm1vZGVsIiA6ICJzbGltIgogICAgICB9CiAgICB9CiAgfQp9", "pXJ7ZQYHDvhe4YXGfuKXIaar7/H6rZWwKaYuU/0vwrRllaT0QipD38BEnqXjYIpsOw6EIDKQVDntyeo7twhoiO0HaD544eWoT1kvgIR2gmOMRtiFy2w8bHZg6FJQIazkLYrWGu2r9qJvm3cpDNanQxqUpZiPfK32u4lCPMrAhAKQbZtPsfemB9gWar81ZFM2NroW0HF2BnrY/jn30pQHFdBy638z7NH8zUx3+GAaD8M3VW22y+gDxDrWGLBljvN0hY7/S2MVAsr5Z4HgnZLkvXmTWKhw8hI3E/J2bjsnlgfES/nnFq10EeYGZGY92fqUgSdnCseR6eglC9IfZ/1MELeU7pf2HV3fu4WdSEIQGmhBeF9fI6FlwknHuvAWqsWGXQdRE8QwSyoDsuIAbtfpG7bVXUzGgwmxu4EA8ZbyLhcjbkSeqXxKhTd7ZBSufxGeX0Qvwmd1EdSXyOfis8jb97rV1se4HPJFsW8Z98DmZUxgsR9dCabhFV895yPtFcTGXQACq1K5ZIjR0ExUZ41P/UTyUbbJxoFsklC0MeUEj1gyLH0DEuSAWNFKtI2qIYe292NeqLi1yMQ95UIKnj0rtVAW1rWyI2Y7pg4F0y3HkSe9DwiXOGsFCmG4MvbBiXi5FzNZs6vB9FdOLJaqP+Q8IdlzmxJp2KizzKbXuc1692g=");
        this.setSkull(skullGlobalPath, "barrier", "ewogICJ0aW1lc3RhbXAiIDogMTU5MTY0ODE5MTAzOSwKICAicHJvZmlsZUlkIiA6ICJlNzkzYjJjYTdhMmY0MTI2YTA5ODA5MmQ3Yzk5NDE3YiIsCiAgInByb2ZpbGVOYW1lIiA6ICJUaGVfSG9zdGVyX01hbiIsCiAgInNpZ25hdHVyZVJlcXVpcmVkIiA6IHRydWUsCiAgInRleHR1cmVzIiA6IHsKICAgICJTS0lOIiA6IHsKICAgICAgInVybCIgOiAiaHR0cDovL3RleHR1cmVzLm1pbmVjcmFmdC5uZXQvdGV4dHVyZS9hZmQyNDAwMDAyYWQ5ZmJiYmQwMDY2OTQxZWI1YjFhMzg0YWI5YjBlNDhhMTc4ZWU5NmU0ZDEyOWE1MjA4NjU0IgogICAgfQogIH0KfQ", "fejnMilXYwi5d2yDWPBGR3h77iFHYE8482xOIRlu5DnDgWPNqy0+OX6bNJ3mHxuHBLWwXWHC4r/lvC5WQfL8Ek97C4m5nuUG9KYmyBPFYQq9AKhu85DPp+C81z1MQTslpZJz/ztYydP+lXrrRjcW4vo8dsktIllBUdKLW1X5uDkp1Ul97NUemCM/E6naRgsTaFMFUzS5kC4qOXl7xpIre8FDfvrbkXmrPLgZ9gqWV1oViMb2va6AGKUSJSXPHLR2J8VL7lGFvg1nMmruF3PdWE64iNnVESaEtdmzXZ651gSARbc/Tug/aqTFIkiUTkGBOjUxlARurukyrzneRRmYyh1+wmVLi5ul/PqIJFYk6BDo+piQgvzoc8DlytiU3kJMD7+jdQ39FkOux6UkPESARFfIWOjaL0Zf45jDdUlTLt0ehhvVuFEv433fnQ0r09OCVqIYHhjzzcbO66l4IzwJwT9+/BdlEeoKMH+QZLoiyZxHzsoWN7KGgK+1A1gdkciCcLuYhSy9DqC5+hKn1+ehSWmQZDD5OWcX9U7C2Rv/wf4w/CpA+OWGt7cnGGMpo9sQBUuo7bes4imNCESvvBzMpbXBQ/8hSml96vGRpCySUTfrbgIaVSy1e2kt1jj5spVu3Uc6kU2tlczSUjllWPsyad0wwNncL+clcQzaSlTEnxU=");
        this.setSkull(skullGlobalPath, "compass", "ewogICJ0aW1lc3RhbXAiIDogMTY2NTAyNDIwODA3NywKICAicHJvZmlsZUlkIiA6ICIzNmMxODk4ZjlhZGE0NjZlYjk0ZDFmZWFmMjQ0MTkxMyIsCiAgInByb2ZpbGVOYW1lIiA6ICJMdW5haWFuIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlL2VmNjRlMTZhNDA1ZWUzNmJkYmZlMWNiZjRlYzZjMWMxNWQ1ODk0YjQ2ZjY0NzQzNzdiYTU3N2E3YWUzOGM5YWEiCiAgICB9CiAgfQp9", "E55oOLgmPq4X9ZhaaeH2+z/YN8A2rNMeW2+z2ZnWU0DjqQQfNkO0sT+wqFylJje5GdUiwD1F1KXlIKxZlZ12l3jxJruPGCPLc4bjJwySyYt1dUaWtEoYVzYUxikLV0sKxpNnku5dMIw4lmH5kjp97GbkZov4haolyRh8PKtNs+qPPOHM4GPRMIBcg2lC33J27iEsWjxvlRmQlvSP5g/kO+205+Of+n47OokEaii88u/PN+A+Gp/rR/VPu6eidea7T2/6Qtwcr+4V6YUhLq4Ltb5Ff+hxnBH1fMe8H5YI9L0fk2A/r5weqrMY6SerKX9/0l31a9tGwit/cgHh+fZWHQqzZZFQWIT8BmpKMLsmbxcY0ydMdRQ9SZxVEBHV/OveRl4Zx6amKS6mxdMYICzDJqcgtGzrCMmnq0enLTipK5Pz0eebuUmwRs/AVMS2HuQMiZqiUiKgtBuffA9MSFHSodTUuulMd6P7lL1LQxQ3bvnEMFUa28jDPmdo/AeEmyYnxfEyxD604nYkuC5FzZ8ZlpkRTqjAiLOprov+UR3kUQzD0zN8t5cLI8XFykvF3BAhR7M6BItz6azBpe7X7JC9O80k6zE8TSmNXyt5Ekei/bT0pfPx9SGE4hn243qSJd6GqUotPiQGPP9wHgfrj+lnYM2ap4Ylp9i2BkA663Z5O3E=");
        this.setSkull(skullGlobalPath, "sword", "ewogICJ0aW1lc3RhbXAiIDogMTYzNzUzMjQzOTIzNiwKICAicHJvZmlsZUlkIiA6ICJiNzVjZDRmMThkZjg0MmNlYjJhY2MxNTU5MTNiMjA0YiIsCiAgInByb2ZpbGVOYW1lIiA6ICJLcmlzdGlqb25hczEzIiwKICAic2lnbmF0dXJlUmVxdWlyZWQiIDogdHJ1ZSwKICAidGV4dHVyZXMiIDogewogICAgIlNLSU4iIDogewogICAgICAidXJsIiA6ICJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzZhNTM2MWI1MmRhZjRmMWM1YzU0ODBhMzlmYWFhMTA4OTc1OTVmYTU3NjNmNzU3YmRkYTM5NTY1ODhmZWM2NzgiLAogICAgICAibWV0YWRhdGEiIDogewogICAgICAgICJtb2RlbCIgOiAic2xpbSIKICAgICAgfQogICAgfQogIH0KfQ==" , "xM9Anc/oq7xgJezEV+tvphLJUEyxY5VzV9iDutOUeklv7Mf0MZdNpdXyPbJMC5FcdOFWHD45WfNcdLKyKjOxbFGzKebok+qVW/6XLtOcZmNf/NEoJ4NRCem1/+JAyEW35P5P9OxySevooP7tYW8JKNNniha9X0F+vOhILrvNpM9JsjzEC8JnUBzqxLafkqXqawCrwTdQiOMS8aBqM5laa2Qr9WbnojSbFyXhLpqOE2XauVaCHhIwk0kfdCNurvVVK02QqWt0MZDOwMcgGOD9rclxwoe7khpgwg0QSf+FlxH5rUcI9Wm0mLOUAnjSY+j5mhbryXcIHTuQvZBbzXNPq1piQEeDRt/31Vvvkprg088PSgi9yWin8nVpbSXFPMpSFdjGFnKCwCUvdgg7Zop26hNQPNIYKiRwlnVPkoeuUC49vGlfN9LFsHm5aDIQADYZEvnC/CqGQ2KMMkKNaW7YAmxuOn9ruV7ikgwxyQiltNERS7AclJX6C00A1Acerp22rCOQytNJcA2tAnTkL79CBtn3aky2d/CXpN/G9tHSN7PnyxgZy0R1f99Lx7IHDu361+kY6q0dHJyHfYx6rTBM64zG61kH5o1SR5+FuhXHimDhtxeJ3wGhb1o0/4LnLRy5/ffpf59C0sw1iwJ+q3Rx4yIs124Lyx57WtqUdpz6nlw=");

        // Saved once after all eleven writes rather than inside setSkull, so the defaults land in
        // a single save.
        this.skullConfig.save();
    }

    /**
     * Builds three sibling paths under the lower-cased key while the name keeps the key's original
     * case; for key "light_gray" it sets "skulls.light_gray.name" to "light_gray" plus matching
     * ".texture" and ".signature" entries.
     */
    private void setSkull(final String path, final String key, final String value, final String signature) {
        // The name written here, not the path key, is what loadSkulls later registers under, so
        // "light_gray" becomes map key "LIGHT_GRAY".
        this.skullConfig.set(path + key.toLowerCase(Locale.ROOT) + ".name", key);
        this.skullConfig.set(path + key.toLowerCase(Locale.ROOT) + ".texture", value);
        this.skullConfig.set(path + key.toLowerCase(Locale.ROOT) + ".signature", signature);
    }

    /**
     * Turns each direct child of the section into one SkullWrapper; an entry missing any field is
     * logged and skipped while the rest still load.
     */
    private void loadSkulls(final ConfigurationSection section) {

        // getKeys(false) returns only the immediate children, so each key is one skull entry such
        // as "sword", not its nested "sword.name" paths.
        for (String key : section.getKeys(false)) {
            // Fields are read relative to the section, so key "sword" reads "sword.name", which
            // under the "skulls" section is "skulls.sword.name".
            String name = section.getString(key + ".name");
            String texture = section.getString(key + ".texture");
            String signature = section.getString(key + ".signature");
            // The checks run in the order name, texture, signature and stop at the first missing
            // one, so an entry lacking both name and texture logs only the name error.
            if (name == null) {
                LogUtility.error(logger, "{} Failed to load skull name for key {}", LOG_PREFIX, key);
                continue;
            }
            if (texture == null) {
                LogUtility.error(logger, "{} Failed to load skull texture for key {}", LOG_PREFIX, key);
                continue;
            }
            if(signature == null){
                LogUtility.error(logger, "{} Failed to load skull signature for key {}", LOG_PREFIX, key);
                continue;
            }
            // The map key comes from the name value, not the section key: a section "foo" whose
            // name is "Bar" is registered as "BAR", and two sections sharing a name leave only the
            // one iterated last.
            final SkullWrapper skullWrapper = new SkullWrapper(name, texture, signature);
            // Going through registerSkull keeps the upper-casing in one place, so loaded and
            // externally registered skulls use the same key rules.
            this.registerSkull(skullWrapper);
        }
    }

    @Override
    public void registerBindings(final DamascusAPI damascusAPI) {
        // Registers this instance against the interface type, so the binding is keyed by
        // ISkullHandler and not by SkullHandler.
        damascusAPI.register(ISkullHandler.class, this);
    }

    @Override
    public String getId() {
        // A fixed literal, separate from LOG_PREFIX; changing one does not change the other.
        return "SkullHandler";
    }
}
