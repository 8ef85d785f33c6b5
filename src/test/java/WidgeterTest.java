/*
 * Drives the Widgeter MIDlet end to end in MicroEmulator, reading the app's private fields by
 * reflection to check its state. start() points user.home at a fresh temporary folder, boots the
 * emulator and waits for the main menu to show. Each test then taps screen points and checks which
 * form is current, what the file list holds and which files appear under the c root. tap() blocks
 * until the event thread has handled the tap, so each assertion after it sees the settled state.
 * stop() ends the MIDlet after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.microedition.ImplFactory;

/**
 * Starts the app as the README does, in MicroEmulator's headless runner with the phone's memory
 * in a temporary folder, and taps the 240 x 400 screen where the layout puts things.
 */
public class WidgeterTest {

    /**
     * Screen points of the buttons the tests tap, as {x, y} in the 240 x 400 pixels of the device
     * started in start().
     */
    private static final int[] WYBIERZ = {100, 375}, WROC = {105, 375}, ZAPISZ = {190, 15};
    private static final int[] AUTO = {159, 73}, SINGLE = {159, 118}, INFO = {100, 180};

    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so files written by one
     * test never reach another.
     */
    @Rule
    public TemporaryFolder home = new TemporaryFolder();
    private File c;
    private Widgeter app;

    @Before
    public void start() throws Exception {
        System.setProperty("user.home", home.getRoot().getPath());
        // The c root the app lists as "c/"; its sibling "e" is the other root, which
        // savingWithNothingChosenWritesNothing also checks.
        c = new File(home.getRoot(), ".microemulator/filesystem/c");
        Headless.main(new String[]{"--resizableDevice", "240", "400", "--impl", "org.microemu.cldc.file.FileSystem", "--appclassloader", "system", "Widgeter"});
        // Polls up to 100 times at 100 ms, about 10 s, for a form to become current; if none does,
        // shown() stays null and the assertSame below fails.
        for (int i = 0; i < 100 && shown() == null; i++) {
            Thread.sleep(100);
        }
        app = (Widgeter) MIDletBridge.getMIDletAccess().midlet;
        assertSame(field(app, "mainMenu"), shown());
    }

    @After
    public void stop() {
        MIDletBridge.getMIDletAccess().midlet.notifyDestroyed();
    }

    /**
     * Owner may be a Class, to read a static field. The lookup walks up the superclasses until the
     * name is declared. If no class declares it, getSuperclass reaches null and the next
     * getDeclaredField throws NullPointerException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Class type = owner instanceof Class ? (Class) owner : owner.getClass();
        while (true) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    private static Object shown() throws Exception {
        // The form the app last showed, held in a static field of the LWUIT Display class.
        return field(Class.forName("com.sun.lwuit.Display"), "current");
    }

    /** Presses and releases at (x, y), then waits until the app has handled it. */
    private void tap(int x, int y) throws Exception {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.pointerPressed(x, y);
        display.pointerReleased(x, y);
        // callSerially queues the runnable on the display's event thread behind the press and
        // release. The latch opens once it has run, and a wait past 10 s fails the test instead of
        // hanging it.
        final CountDownLatch done = new CountDownLatch(1);
        display.getDisplay().callSerially(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    private void tap(int[] at) throws Exception {
        tap(at[0], at[1]);
    }

    private List rows() throws Exception {
        // The list's own item Vector, read directly; Vector implements java.util.List, so the cast
        // holds.
        return (List) field(field(app, "fileList"), "items");
    }

    /** Taps the row of the file list that shows entry. */
    private void tapRow(String entry) throws Exception {
        int row = rows().indexOf(entry);
        assertTrue(entry + " in " + rows(), row >= 0);
        // Rows are 20 pixels high and row 0 is tapped at y 65, so for example row 2 is tapped at
        // (60, 105).
        tap(60, 65 + 20 * row);
    }

    /** The file connections that the app has opened and not closed. */
    private static List openConnections() throws Exception {
        // The open connections kept by the file connection implementation;
        // browseOpensFoldersGoesUpAndBack expects it to be empty after browsing.
        return (List) field(ImplFactory.getCGFImplementation("file://localhost/"), "openConnection");
    }

    private File folder(String path, String... files) throws Exception {
        File dir = new File(c, path);
        // mkdirs and createNewFile leave existing folders and files as they are, so calls can
        // build a tree step by step, deepest first or not.
        dir.mkdirs();
        for (String name : files) {
            new File(dir, name).createNewFile();
        }
        return dir;
    }

    /**
     * Entries are tapped in order from whatever folder the browser opens in; tapping a package
     * ends the walk on the main menu.
     */
    private void open(String... path) throws Exception {
        tap(WYBIERZ);
        for (String entry : path) {
            tapRow(entry);
        }
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void startShowsMenuAndBrowseShowsRoots() throws Exception {
        tap(WYBIERZ);
        assertSame(field(app, "fileSelect"), shown());
        assertEquals(new HashSet(Arrays.asList("c/", "e/")), new HashSet(rows()));
    }

    @Test
    public void browseOpensFoldersGoesUpAndBack() throws Exception {
        folder("gry/sub", "x.txt");
        folder("gry", "a.jar", "notes.txt");
        open("c/", "gry/");
        // Up-entry and folders come first; files follow in an order the test does not fix.
        assertEquals(Arrays.asList("..", "sub/"), rows().subList(0, 2));
        assertEquals(new HashSet(Arrays.asList("a.jar", "notes.txt")), new HashSet(rows().subList(2, 4)));
        assertEquals(4, rows().size());
        tapRow("..");
        assertEquals(Arrays.asList("..", "gry/"), rows());
        tapRow("..");
        assertEquals(new HashSet(Arrays.asList("c/", "e/")), new HashSet(rows()));
        assertEquals(0, openConnections().size());
        tap(WROC);
        assertSame(field(app, "mainMenu"), shown());
    }

    @Test
    public void onlyPackagesCanBeChosen() throws Exception {
        folder("gry", "GAME.JAR", "clock.wgt", "notes.txt", "ab");
        // Neither a .txt file nor the extensionless "ab" is taken: the browser stays and the
        // choice stays empty.
        open("c/", "gry/", "notes.txt", "ab");
        assertSame(field(app, "fileSelect"), shown());
        assertEquals("", field(app, "selectedFileName"));
        tapRow("GAME.JAR");
        assertSame(field(app, "mainMenu"), shown());
        assertEquals("GAME.JAR", field(app, "selectedFileName"));
        // Only clock.wgt is tapped, so the browser must reopen in gry, the folder shown when
        // GAME.JAR was chosen.
        open("clock.wgt");
        assertEquals("clock.wgt", field(app, "selectedFileName"));
    }

    @Test
    public void savesPageOfChosenPackage() throws Exception {
        File gry = folder("gry", "game.jar");
        open("c/", "gry/", "game.jar");
        tap(ZAPISZ);
        File page = new File(gry, "game.html");
        // The page name is the package name with its extension replaced by .html.
        assertEquals("<html><head><meta http-equiv=\"refresh\" content=\"0;url=game.jar\"></head><body><a href=\"game.jar\">instaluj game.jar</body></html>", read(page));
        Object info = field(app, "jobDone");
        List menu = (List) field(field(app, "mainMenu"), "components");
        assertTrue(menu.contains(info));
        tap(INFO);
        assertFalse(menu.contains(info));

        // A page that is there already is kept, and no notice comes up.
        tap(AUTO);
        tap(ZAPISZ);
        assertTrue(read(page).contains("refresh"));
        // The same notice object means no new one was made for the kept page.
        assertSame(info, field(app, "jobDone"));

        // AUTO was tapped above, so the page written now has the link but no refresh tag.
        page.delete();
        tap(ZAPISZ);
        assertEquals("<html><body><a href=\"game.jar\">instaluj game.jar</body></html>", read(page));
    }

    @Test
    public void savesOnePagePerPackageOfFolder() throws Exception {
        File gry = folder("gry", "a.jar", "B.JAR", "c.Wgt", "notes.txt", "ab", "a.html");
        // SINGLE is tapped before browsing; with it, saving a shown folder writes a page per
        // package. Without it, as in savesInstalkiWithLinkToEachPackage, one instalki.html is
        // written.
        tap(SINGLE);
        open("c/", "gry/");
        tap(WROC);
        tap(ZAPISZ);
        // Extensions match in any letter case, and the page keeps the package's own case: B.JAR
        // gives B.html.
        assertEquals(new HashSet(Arrays.asList("a.jar", "B.JAR", "c.Wgt", "notes.txt", "ab", "a.html", "B.html", "c.html")), new HashSet(Arrays.asList(gry.list())));
        // The page that was there is kept, the others are written, and the notice comes up.
        assertEquals(0, new File(gry, "a.html").length());
        assertTrue(field(app, "jobDone") != null);
        assertEquals("<html><head><meta http-equiv=\"refresh\" content=\"0;url=B.JAR\"></head><body><a href=\"B.JAR\">instaluj B.JAR</body></html>", read(new File(gry, "B.html")));
    }

    @Test
    public void savesInstalkiWithLinkToEachPackage() throws Exception {
        File gry = folder("gry", "a.jar", "B.JAR", "c.Wgt", "notes.txt", "ab");
        open("c/", "gry/");
        tap(WROC);
        tap(ZAPISZ);
        String page = read(new File(gry, "instalki.html"));
        assertTrue(page.startsWith("<html><body>") && page.endsWith("</body></html>"));
        for (String name : new String[]{"a.jar", "B.JAR", "c.Wgt"}) {
            assertTrue(page.contains("<a href=\"" + name + "\">Instaluj " + name + "</a><br />"));
        }
        assertFalse(page.contains("notes.txt"));
    }

    @Test
    public void savingWithNothingChosenWritesNothing() throws Exception {
        tap(ZAPISZ);
        // With no package and no folder chosen, neither root gains a file and no notice is made.
        assertEquals(0, c.list().length);
        assertEquals(0, new File(c.getParentFile(), "e").list().length);
        assertEquals(null, field(app, "jobDone"));
        tap(WYBIERZ);
        assertSame(field(app, "fileSelect"), shown());
    }
}
