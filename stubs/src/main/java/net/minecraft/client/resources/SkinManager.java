// SkinManager: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.resources;

import java.util.concurrent.CompletableFuture;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.NativeImage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

/** Players' skins: each is served as a texture holding a blank 64x64 image (no art is downloaded). */
public class SkinManager {
	public CompletableFuture<PlayerSkin> getOrLoad(GameProfile profile) {
		ResourceLocation texture = ResourceLocation.withDefaultNamespace("skins/" + profile.getId());
		TextureManager textures = Minecraft.getInstance().getTextureManager();
		if (textures.getTexture(texture) == null)
			textures.register(texture, new DynamicTexture(new NativeImage(64, 64, true)));
		return CompletableFuture.completedFuture(new PlayerSkin(texture, null, PlayerSkin.Model.WIDE));
	}
}
