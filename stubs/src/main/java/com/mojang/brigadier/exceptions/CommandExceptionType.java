// CommandExceptionType: small working replacement of Brigadier for the jojowor mod build.
package com.mojang.brigadier.exceptions;

public interface CommandExceptionType {
}
