/*
 * Declares entity-type tag keys in the jojowor namespace. Each is only a key; which entity types
 * belong to it comes from the entity_type tag data loaded for the registry. In GlowHandler,
 * HALF_STANDS gates the half-stand glow and NON_TARGETABLE removes entities from the zoom ray.
 */
package net.talvito.jojowor;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class JojoworModTags {
    /**
     * ResourceLocation.parse throws on an invalid id, so a malformed id would fail when this class
     * is first initialised.
     */
    public static final TagKey<EntityType<?>> NON_TARGETABLE = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:non_targetable")
    );

    public static final TagKey<EntityType<?>> PROJECTILES = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:projectiles")
    );

    public static final TagKey<EntityType<?>> BOSSES = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:bosses")
    );

    public static final TagKey<EntityType<?>> DAY_BURN = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:day_burn")
    );

    public static final TagKey<EntityType<?>> STAND_USER = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:stand_user")
    );

    public static final TagKey<EntityType<?>> BLEEDABLE = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:bleedable")
    );

    public static final TagKey<EntityType<?>> STANDS = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:stands")
    );

    /**
     * Read by GlowHandler to decide which tamed entities count as a player's half-stand.
     */
    public static final TagKey<EntityType<?>> HALF_STANDS = TagKey.create(
            Registries.ENTITY_TYPE,
            ResourceLocation.parse("jojowor:half_stands")
    );
}
