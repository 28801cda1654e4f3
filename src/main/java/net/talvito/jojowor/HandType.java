/*
 * Left or right hand; distinct from the nested StandArmRenderer.HandType.
 */
package net.talvito.jojowor;

public enum HandType {
    LEFT,
    RIGHT
}
