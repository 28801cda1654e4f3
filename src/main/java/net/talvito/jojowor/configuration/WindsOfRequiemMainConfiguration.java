/*
 * Builds the mod's config spec with one empty "main" section; SPEC is set once, when the class
 * loads.
 */
package net.talvito.jojowor.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class WindsOfRequiemMainConfiguration {
    public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    public static final ModConfigSpec SPEC;

    static {
        BUILDER.push("main");
        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}
