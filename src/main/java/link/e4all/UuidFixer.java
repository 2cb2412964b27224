/*
 * Swaps a joining player's UUID for the one the server's profile cache holds under their name, but
 * only while offline mode and the UUID fixer are both on. Ids are kept per name until clearCache
 * empties the map.
 */
package link.e4all;

import com.mojang.authlib.GameProfile;
import link.e4mc.Config;
import net.minecraft.server.MinecraftServer;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public class UuidFixer {
	private static final Map<String, UUID> CACHE = new ConcurrentHashMap<>();

	// The game's login mixin passes each joining profile through here.
	public static GameProfile onLogin(MinecraftServer server, GameProfile profile) {
		if (!Config.INSTANCE.offlineMode.value() || !Config.INSTANCE.uuidFixer.value()) return profile;
		// A name the cache lacks yields null, which computeIfAbsent does not store, so that name
		// is looked up again at its next login.
		UUID id = CACHE.computeIfAbsent(profile.getName(), name -> Optional.ofNullable(server.func_152358_ax().func_152655_a(name)).map(GameProfile::getId).orElse(null));
		return id == null ? profile : new GameProfile(id, profile.getName());
	}

	public static int clearCache() {
		int size = CACHE.size();
		CACHE.clear();
		return size;
	}

	public static int cacheSize() { return CACHE.size(); }
}
