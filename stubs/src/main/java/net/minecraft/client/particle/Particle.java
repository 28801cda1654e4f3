// Particle: plain stand-in of Minecraft for the jojowor mod build; not the real code.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

/** A client-side particle: position, motion, age and lifetime. It moves and ages each tick; it draws nothing. */
public abstract class Particle {
	protected final ClientLevel level;
	protected final RandomSource random = RandomSource.create();
	protected double x, y, z;
	protected double xd, yd, zd;
	protected int age;
	protected int lifetime;
	protected float gravity;
	protected boolean hasPhysics = true;
	protected boolean onGround;
	protected boolean removed;
	protected float bbWidth, bbHeight;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.level = level;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void tick() {
		if (age++ >= lifetime) {
			remove();
			return;
		}
		yd -= 0.04 * gravity;
		move(xd, yd, zd);
	}

	/** With physics, a fall into a block that is set stops on it; nothing else collides. */
	public void move(double dx, double dy, double dz) {
		onGround = hasPhysics && dy < 0 && !level.getBlockState(BlockPos.containing(x, y + dy, z)).isAir();
		if (onGround)
			dy = 0;
		x += dx;
		y += dy;
		z += dz;
	}

	protected void setSize(float width, float height) {
		bbWidth = width;
		bbHeight = height;
	}

	public void remove() {
		removed = true;
	}

	public boolean isAlive() {
		return !removed;
	}

	public abstract ParticleRenderType getRenderType();
}
