package net.talvito.jojowor.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.talvito.jojowor.world.inventory.MainScreenPlayerSkillsMenu;

/**
 * Opens MainScreenPlayerSkillsMenu for a server player. The client builds its menu and screen from the block
 * position written into the open packet; other entities and the client side do nothing.
 */
public class OpenMenuPlayerSkillsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _ent) {
			BlockPos _bpos = BlockPos.containing(x, y, z);
			_ent.openMenu(new MenuProvider() {
				@Override
				public Component getDisplayName() {
					return Component.literal("MainScreenPlayerSkills");
				}

				@Override
				public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
					return new MainScreenPlayerSkillsMenu(id, inventory, null);
				}
			}, _buf -> _buf.writeBlockPos(_bpos));
		}
	}
}
