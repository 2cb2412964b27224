// Game stand-in: account profiles by name.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class PlayerProfileCache extends java.util.HashMap<String, GameProfile> {
	public GameProfile func_152655_a(String name) { return get(name); }
}
