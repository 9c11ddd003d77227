/*
 * Tests the TeaPot plug-in by typing console lines into an in-memory server and checking what it
 * prints and what state the players end up in. Before each test the server loads the plug-in from
 * plugin.yml on the test class path. Each test then grants permissions with "grant", moves time
 * forward with "tick" and runs commands as "name /command" or as the console. Each assertion sees
 * only the output of its own line, because run clears the captured output first.
 */
package m.s.main;

import static org.bukkit.potion.PotionEffectType.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import m.s.main.teas.DarkTea;
import m.s.main.teas.Lavender;
import m.s.main.teas.Mint;
import m.s.main.teas.Strawberry;
import m.s.main.teas.TeaList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInServer;

/** Starts TeaPot from the build's plugin.yml and classes in the stand-in server, and types commands. */
class TeaPotTest {
    /**
     * The codes such as §3 and §a are the colour prefixes that ChatColor.toString produces.
     * Because assertions compare exact text, they must match the plug-in's colours character for
     * character.
     */
    static final String GOT = "§3TeaPot:§aYou have got your tea, enjoy\n";
    static final String DENIED = "§3TeaPot:§4You have insufficient permissions\n";

    /**
     * Captures everything the server prints; the PrintStream flushes on each println, so the
     * buffer is complete as soon as server.run returns.
     */
    final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final StandInServer server = new StandInServer(new PrintStream(printed, true, StandardCharsets.UTF_8));

    @BeforeEach
    void enable() throws Exception {
        // JUnit makes a new instance of this class for each test method, so every test gets a
        // fresh server, fresh players and an empty schedule before the plug-in is enabled.
        server.load(getClass().getClassLoader());
    }

    /** What the server printed while it ran this line. */
    String run(String line) {
        // Without this reset, an assertion would also see output left over from earlier lines,
        // such as the output from grant or tick.
        printed.reset();
        server.run(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    @Test
    void enablingRegistersEachCommandWithItsExecutor() {
        Map.of("mint", Mint.class, "darktea", DarkTea.class, "lavender", Lavender.class,
                "strawberry", Strawberry.class, "tealist", TeaList.class)
                .forEach((name, executor) -> assertInstanceOf(executor, Main.plugin.getCommand(name).getExecutor()));
    }

    static Stream<Arguments> teas() {
        // Effects are compared as ordered lists, so each tea must add its effects in exactly this
        // order. Durations are in ticks, and an amplifier of 2 means level III.
        return Stream.of(
                arguments("mint", List.of(new PotionEffect(JUMP, 1000, 2), new PotionEffect(SPEED, 1000, 2))),
                arguments("darktea", List.of(new PotionEffect(CONFUSION, 1000, 3), new PotionEffect(INVISIBILITY, 1000, 2),
                        new PotionEffect(HEAL, 1000, 4), new PotionEffect(WATER_BREATHING, 1000, 4))),
                arguments("lavender", List.of(new PotionEffect(WEAKNESS, 1000, 2), new PotionEffect(HEALTH_BOOST, 2000, 5),
                        new PotionEffect(INCREASE_DAMAGE, 1000, 3))),
                arguments("strawberry", List.of(new PotionEffect(ABSORPTION, 1000, 2), new PotionEffect(FAST_DIGGING, 1000, 4))));
    }

    @ParameterizedTest
    @MethodSource("teas")
    void teaGivesWaterPotionEffectsAndMessage(String tea, List<PotionEffect> effects) {
        run("grant alice teapot." + tea);
        // endsWith is used because the "holds" and "gets" lines that the player object prints come
        // before the message. The message must therefore be sent last.
        assertTrue(run("alice /" + tea).endsWith("alice: " + GOT));
        StandInServer.StandInPlayer alice = server.player("alice");
        // ItemStack is a record, so equality compares type, amount and potion type.
        assertEquals(new ItemStack(Material.POTION, 1, PotionType.WATER), alice.getItemInHand());
        assertEquals(effects, alice.getActivePotionEffects());
    }

    @ParameterizedTest
    @ValueSource(strings = {"mint", "darktea", "lavender", "strawberry"})
    void cooldownLastsFor36000TicksForEachPlayer(String tea) {
        run("grant alice teapot." + tea);
        run("grant bob teapot." + tea);
        run("alice /" + tea);
        String cooldown = "alice: §3TeaPot:§4You cannot use this command untill cooldown whites out\n";
        assertEquals(cooldown, run("alice /" + tea));
        // Bob succeeds while Alice is still blocked, which shows that the cooldown is kept per
        // player.
        assertTrue(run("bob /" + tea).endsWith("bob: " + GOT));
        // Alice's first use happened at tick 0. After this line the clock stands at 35999, and the
        // tea must still be refused.
        run("tick 35999");
        assertEquals(cooldown, run("alice /" + tea));
        // The clock now reaches 36000, which runs any task that was due by then; the tea must work
        // again at exactly that tick.
        run("tick 1");
        assertTrue(run("alice /" + tea).endsWith("alice: " + GOT));
    }

    @ParameterizedTest
    @ValueSource(strings = {"mint", "darktea", "lavender", "strawberry"})
    void teaRefusesOtherPermissionsAndTheConsole(String tea) {
        // The player is given a permission for another tea, so the refusal must come from checking
        // this tea's own permission.
        run("grant alice teapot." + (tea.equals("mint") ? "darktea" : "mint"));
        assertEquals("alice: " + DENIED, run("alice /" + tea));
        // A line without a leading name and slash is sent as the console, which holds every
        // permission. The refusal here must therefore come from a check that the sender is a
        // player.
        assertEquals("CONSOLE: TeaPot: You must be a player to execute this command\n", run(tea));
    }

    @Test
    void tealistListsTheTeasToPlayersAndTheConsole() {
        run("grant alice teapot.list");
        String teas = ": §2This are all teas you can drink:§eMint, Dark Tea, Strawberry and Lavander§4More coming soon!\n";
        assertEquals("alice" + teas, run("alice /tealist list"));
        assertEquals("CONSOLE" + teas, run("tealist list"));
    }

    @Test
    void tealistSendsNothingElseAndRefusesWithoutPermission() {
        run("grant alice teapot.list");
        // With no argument, or with an argument other than "list", nothing is printed at all; the
        // server also prints nothing when onCommand returns false.
        assertEquals("", run("alice /tealist"));
        assertEquals("", run("alice /tealist mint"));
        // Bob is created with no permissions the first time he is named.
        assertEquals("bob: " + DENIED, run("bob /tealist list"));
    }

    @Test
    void disablingClearsPlugin() {
        // The stop line calls onDisable and returns false.
        assertFalse(server.run("stop"));
        assertNull(Main.plugin);
    }
}
