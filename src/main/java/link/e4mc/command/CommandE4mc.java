/*
 * Registers the e4all command tree with Brigadier, plus an e4mc alias that redirects to it. The
 * commands switch offline and UUID-fix mode, stop or restart the shared tunnelling session, show a
 * player's connection details, print diagnostics and retry voice negotiation. The root only needs
 * a server to be present, while every management branch is gated by canManage. All mode changes go
 * through applyAuthMode. The stop and restart commands read and replace E4mcClient.session while
 * holding SESSION_LOCK.
 */
package link.e4mc.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.function.Predicate;

import link.e4all.DialtoneConnectionExtensions;
import link.e4all.UuidFixer;
import link.e4all.natives.DesktopNativeFamily;
import link.e4all.natives.DesktopNatives;
import link.e4all.natives.NativeDownloader;
import link.e4all.voice.HostVoiceNegotiator;
import link.e4all.voice.Mc116VoiceBridge;
import link.e4all.voice.VoiceBridge;
import link.e4all.voice.VoiceConnectionManager;
import link.e4mc.Config;
import link.e4mc.E4mcClient;
import link.e4mc.QuiclimeSession;
import link.e4mc.platform.Services;

import net.minecraft.command.CommandException;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class CommandE4mc {
	/**
	 * Returns false when there is no source or no server. When func_71262_S() is true, permission
	 * level 4 is required. Otherwise the source's player profile is checked with func_213199_b. A
	 * source that is not a player makes func_197035_h throw, and that source falls back to the
	 * level-4 check.
	 */
	private static boolean canManage(CommandSource src) {
		if (src == null || src.func_197028_i() == null) return false;
		if (src.func_197028_i().func_71262_S()) {
			return src.func_197034_c(4);
		}
		try {
			return src.func_197028_i().func_213199_b(src.func_197035_h().func_146103_bH());
		} catch (CommandSyntaxException e) {
			return src.func_197034_c(4);
		}
	}

	/**
	 * Both config values are written first, so later reads of Config see the new state. When
	 * running on the client with a server present, that server is given the inverse of offline, so
	 * offline=true passes false. The text shows uuidFix only when offline is set: (false, true)
	 * still reports "Offline mode disabled". Always returns 1.
	 */
	private static int applyAuthMode(CommandSource source, boolean offline, boolean uuidFix) {
		Config.INSTANCE.offlineMode.setValue(offline);
		Config.INSTANCE.uuidFixer.setValue(uuidFix);

		if (Services.PLATFORM.isClient() && net.minecraft.client.Minecraft.func_71410_x().func_71401_C() != null) {
			net.minecraft.client.Minecraft.func_71410_x().func_71401_C().func_71229_d(!offline);
		}

		String desc = offline
			? (uuidFix ? "Offline mode + UUID Fix enabled." : "Offline mode enabled.")
			: "Offline mode disabled (Online Mode).";
		source.func_197030_a(new StringTextComponent("e4all: " + desc), false);
		return 1;
	}

	public static void register(CommandDispatcher<CommandSource> dispatcher) {
		Predicate<CommandSource> manageReq = CommandE4mc::canManage;

		// The registered node is kept so the e4mc alias below can redirect to it.
		LiteralCommandNode<CommandSource> node = dispatcher.register(Commands.func_197057_a("e4all")
			.requires(src -> src.func_197028_i() != null)
			// /e4all offline toggles offline mode; its subcommands set an explicit state
			.then(Commands.func_197057_a("offline").requires(manageReq)
				.executes(c -> applyAuthMode(c.getSource(), !Config.INSTANCE.offlineMode.value(), Config.INSTANCE.uuidFixer.value()))
				.then(Commands.func_197057_a("online").executes(c -> applyAuthMode(c.getSource(), false, false)))
				.then(Commands.func_197057_a("offline").executes(c -> applyAuthMode(c.getSource(), true, false)))
				.then(Commands.func_197057_a("uuidfix").executes(c -> applyAuthMode(c.getSource(), true, true)))
			)
			.then(Commands.func_197057_a("uuidfixer").requires(manageReq)
				.executes(c -> {
					// Turning the fixer on always forces offline on, while turning it off keeps
					// the current offline value. For example, (offline=false, fix=false) becomes
					// (true, true), and (true, true) becomes (true, false).
					boolean nextUuidFix = !Config.INSTANCE.uuidFixer.value();
					boolean nextOffline = nextUuidFix || Config.INSTANCE.offlineMode.value();
					return applyAuthMode(c.getSource(), nextOffline, nextUuidFix);
				})
				.then(Commands.func_197057_a("on").executes(c -> applyAuthMode(c.getSource(), true, true)))
				.then(Commands.func_197057_a("off").executes(c -> applyAuthMode(c.getSource(), Config.INSTANCE.offlineMode.value(), false)))
				.then(Commands.func_197057_a("clear")
					.executes(c -> {
						// The number of entries removed by clearCache is echoed back to the
						// caller.
						int cleared = UuidFixer.clearCache();
						c.getSource().func_197030_a(new StringTextComponent("e4all: Cleared " + cleared + " cached UUID entries."), false);
						return 1;
					})
				)
				.then(Commands.func_197057_a("status").executes(c -> {
					boolean offline = Config.INSTANCE.offlineMode.value();
					boolean uuidFix = Config.INSTANCE.uuidFixer.value();
					c.getSource().func_197030_a(new StringTextComponent("e4all: Online Mode: " + (offline ? "OFF" : "ON") + " | UUID Fixer: " + (uuidFix ? "ON" : "OFF") + " | Cached UUIDs: " + UuidFixer.cacheSize()), false);
					return 1;
				}))
			)
			.then(Commands.func_197057_a("stop").requires(manageReq)
				.executes(c -> {
					// Holding the lock makes the null/state check and stop() a single step
					// relative to restart, so the session cannot be swapped out between the check
					// and the stop.
					synchronized (E4mcClient.SESSION_LOCK) {
						if (E4mcClient.session != null && E4mcClient.session.state != QuiclimeSession.State.STOPPED) {
							E4mcClient.session.stop();
							c.getSource().func_197030_a(new TranslationTextComponent("text.e4mc_minecraft.closeServer"), true);
						} else {
							c.getSource().func_197030_a(new TranslationTextComponent("text.e4mc_minecraft.serverAlreadyClosed"), true);
						}
					}
					return 1;
				})
			)
			.then(Commands.func_197057_a("restart").requires(manageReq)
				.executes(c -> {
					synchronized (E4mcClient.SESSION_LOCK) {
						if (E4mcClient.session != null) {
							// The handler, group and owner server are taken from the old session
							// before stopping it, so the new session is built on the same ones. A
							// session already in STOPPED is still used as the source of these
							// values, but stop() is not called on it again.
							io.netty.channel.ChannelHandler handler = E4mcClient.session.mcChildHandler();
							io.netty.channel.EventLoopGroup group = E4mcClient.session.mcGroup();
							net.minecraft.server.MinecraftServer owner = E4mcClient.session.ownerServer();
							if (E4mcClient.session.state != QuiclimeSession.State.STOPPED) {
								E4mcClient.session.stop();
							}
							// This replaces the shared reference. Because startAsync is used, the
							// reply says "Restarting" rather than confirming a successful start.
							E4mcClient.session = new QuiclimeSession(handler, group, owner);
							E4mcClient.session.startAsync();
							c.getSource().func_197030_a(new StringTextComponent("e4all: Restarting session..."), false);
						} else {
							c.getSource().func_197030_a(new TranslationTextComponent("text.e4mc_minecraft.serverAlreadyClosed"), true);
						}
					}
					return 1;
				})
			)
			.then(Commands.func_197057_a("conninfo").requires(manageReq)
				.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
					.executes(c -> {
						net.minecraft.entity.player.ServerPlayerEntity player = EntityArgument.func_197089_d(c, "player");
						// Connections that do not implement DialtoneConnectionExtensions report
						// "unknown". The voice flag only tells whether VoiceConnectionManager
						// holds a stream for the player's UUID. The result is both logged and sent
						// to the caller.
						net.minecraft.network.NetworkManager conn = player.field_71135_a.field_147371_a;
						String baseDiag = (conn instanceof DialtoneConnectionExtensions)
							? ((DialtoneConnectionExtensions) conn).e4mc$connInfo()
							: "unknown";
						boolean hasVoice = VoiceConnectionManager.INSTANCE.hasStream(player.func_110124_au());
						String diag = baseDiag + " | voice=" + (hasVoice ? "P2P" : "none");
						E4mcClient.LOGGER.info("e4all conninfo for {}: {}", player.func_146103_bH().getName(), diag);
						c.getSource().func_197030_a(new StringTextComponent(diag), false);
						return 1;
					})
				)
			)
			.then(Commands.func_197057_a("doctor").requires(manageReq)
				.executes(c -> {
					StringBuilder sb = new StringBuilder();
					sb.append("e4all-legacy diagnostics:\n");
					sb.append("  platform: ").append(DesktopNatives.platform()).append("\n");
					sb.append("  cache: ").append(DesktopNatives.cachePath(Services.PLATFORM.configDir())).append("\n");
					sb.append("  iroh native loaded: ").append(DesktopNatives.ensureIrohLoaded()).append("\n");
					sb.append("  last native error: ").append(DesktopNatives.lastError()).append("\n");
					sb.append("  native hashes: ").append(NativeDownloader.lastHashResult()).append("\n");
					// The session is read once without the lock, so every line below describes the
					// same snapshot, even if restart replaces the session meanwhile. The domain
					// and failure lines appear only when those fields are non-null.
					QuiclimeSession s = E4mcClient.session;
					sb.append("  session state: ").append(s == null ? "none" : s.state).append("\n");
					sb.append("  p2p active: ").append(s != null && s.isDialtoneActive()).append("\n");
					sb.append("  svc installed: ").append(VoiceBridge.hasSvc()).append("\n");
					sb.append("  active voice P2P streams: ").append(VoiceConnectionManager.INSTANCE.activeStreamCount()).append("\n");
					if (s != null && s.assignedDomain != null) sb.append("  domain: ").append(s.assignedDomain).append("\n");
					if (s != null && s.failureCause != null) sb.append("  session failure: ").append(s.failureCause).append("\n");
					// The native family line is printed only when the upstream loader is not in
					// use.
					if (!DesktopNatives.usesUpstreamLoader()) {
						sb.append("  native family: ").append(DesktopNativeFamily.INSTANCE.id()).append("\n");
					}
					c.getSource().func_197030_a(new StringTextComponent(sb.toString()), false);
					return 1;
				})
			)
			.then(Commands.func_197057_a("voice")
				.executes(c -> {
					// A bare "voice" sends its usage as an error and returns 0, which marks the
					// command as failed.
					c.getSource().func_197021_a(new TranslationTextComponent("text.e4all_minecraft.voice.usage"));
					return 0;
				})
				.then(Commands.func_197057_a("retry")
					.executes(c -> {
						// There are three outcomes. If the server is not func_71262_S and the
						// player passes func_213199_b, every guest is retried, and a count of 0
						// picks the no-guests message. Otherwise the caller retries only itself. A
						// source that is not a player throws in func_197035_h and ends up in the
						// catch block, which also retries every guest.
						CommandSource source = c.getSource();
						net.minecraft.server.MinecraftServer server = source.func_197028_i();
						if (server == null) return 0;

						try {
							net.minecraft.entity.player.ServerPlayerEntity player = source.func_197035_h();
							if (!server.func_71262_S() && server.func_213199_b(player.func_146103_bH())) {
								int count = HostVoiceNegotiator.INSTANCE.retryForAll();
								source.func_197030_a(new TranslationTextComponent(count > 0 ? "text.e4all_minecraft.voice.retryHost" : "text.e4all_minecraft.voice.retryNoGuests"), false);
								return 1;
							}
							// The local host player is skipped before retryForPlayer is called. A
							// false result from retryForPlayer gets the same skipped error and
							// returns 0.
							if (Mc116VoiceBridge.isLocalHostPlayer(server, player)
								|| !HostVoiceNegotiator.INSTANCE.retryForPlayer(player.func_110124_au())) {
								source.func_197021_a(new TranslationTextComponent("text.e4all_minecraft.voice.retryLocalSkipped"));
								return 0;
							}
							source.func_197030_a(new TranslationTextComponent("text.e4all_minecraft.voice.retrying"), false);
							return 1;
						} catch (CommandSyntaxException notPlayer) {
							int count = HostVoiceNegotiator.INSTANCE.retryForAll();
							source.func_197030_a(new TranslationTextComponent(count > 0 ? "text.e4all_minecraft.voice.retryHost" : "text.e4all_minecraft.voice.retryNoGuests"), false);
							return 1;
						}
					})
					.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
						.requires(manageReq)
						.executes(c -> {
							// This form targets any player but needs manageReq. It applies the
							// same skip rule as the self-retry above and returns 0 when the retry
							// is skipped.
							net.minecraft.entity.player.ServerPlayerEntity target = EntityArgument.func_197089_d(c, "player");
							net.minecraft.server.MinecraftServer server = c.getSource().func_197028_i();
							if (Mc116VoiceBridge.isLocalHostPlayer(server, target)
								|| !HostVoiceNegotiator.INSTANCE.retryForPlayer(target.func_110124_au())) {
								c.getSource().func_197021_a(new TranslationTextComponent("text.e4all_minecraft.voice.retryLocalSkipped"));
								return 0;
							}
							c.getSource().func_197030_a(new TranslationTextComponent("text.e4all_minecraft.voice.retryHost"), false);
							return 1;
						})
					)
				)
			)
			.executes(c -> {
				// Running the root with no subcommand throws, so the usage text is reported as a
				// command failure rather than as feedback.
				throw new CommandException(new TranslationTextComponent("commands.e4mc.usage"));
			}));

		// The alias has no requires of its own. Each child's requirement, such as manageReq, still
		// applies after the redirect.
		dispatcher.register(Commands.func_197057_a("e4mc").redirect(node));
	}
}
