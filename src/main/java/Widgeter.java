/*
 * Builds a phone app that writes HTML pages linking to .wgt or .jar packages, so that a browser
 * can install them. Two LWUIT forms share state through fields. The file form lets the user walk
 * roots and directories, which updates currentDirName, and picking a package sets
 * selectedFileName. The main form holds two on/off toggles and a save button. Every button and the
 * list report to actionPerformed, which matches the event source against the current fields, so
 * those fields must point at the components on screen. Saving calls createInstaller, which writes
 * a page for the chosen package, one page per package, or one combined page, and then may show a
 * notice.
 */
import com.sun.lwuit.Button;
import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.animations.Transition;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.CoordinateLayout;
import com.sun.lwuit.list.ListCellRenderer;
import com.sun.lwuit.plaf.Border;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.midlet.MIDlet;

/**
 * startApp must run before any other method here, since each of them uses the forms, images or
 * buttons that it builds.
 */
public class Widgeter extends MIDlet implements ActionListener {

    /**
     * Path of the directory being browsed, with a leading and a trailing '/'. "/" alone means the
     * list shows file system roots, and each step down appends an entry that ends with '/', e.g.
     * "/" plus "E:/" plus "apps/" gives "/E:/apps/".
     */
    private String currentDirName = "/";
    /**
     * Name of the package chosen in the file form, or "" when none is chosen. It is cleared on
     * every list action, so browsing on after a pick makes saving work on the whole directory
     * again.
     */
    private String selectedFileName = "";
    private List fileList;
    private Form mainMenu, fileSelect;
    private Button autoInstallButton, singleFileButton, doJobButton;
    private Button selectFileButton, selectFileBackButton;
    private Button jobDone;
    /**
     * On/off flags kept as 1 or 0, both on at start; actionPerformed flips them and refreshButtons
     * draws the matching image.
     */
    private int doSingleFile = 1, doAutoInstall = 1;
    private Image trigerOn, trigerOff, infoBox;
    private Label infoTextLabel, jobDoneButtonLabel;

    public Widgeter() throws IOException {
    }

    /**
     * Loads the shared images and builds the main form. The images must be loaded before
     * refreshButtons runs, because it passes them to the button constructors; a failed load only
     * prints the trace.
     */
    private void setMainMenuForm() {
        try {
            trigerOn = Image.createImage("/triger_on.png");
            trigerOff = Image.createImage("/triger_off.png");
            infoBox = Image.createImage("/info_box.png");
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        mainMenu = new Form();
        try {
            mainMenu.setBgImage(Image.createImage("/main_bg.png"));
        } catch (IOException ex) {
        }
        // Components are placed by setX and setY in a 240 by 400 coordinate space instead of
        // flowing one after another.
        mainMenu.setLayout(new CoordinateLayout(240, 400));
        // Form commands go to actionPerformed together with the button events.
        mainMenu.setCommandListener(this);
        int runSpeed = 250;

        // Both slides last runSpeed milliseconds (250); the second argument gives the incoming
        // slide the opposite direction.
        Transition out = CommonTransitions.createSlide(0, false, runSpeed);
        Transition in = CommonTransitions.createSlide(0, true, runSpeed);
        mainMenu.setTransitionOutAnimator(out);
        mainMenu.setTransitionInAnimator(in);

        // These text-less buttons hold the fields only until the first refreshButtons call removes
        // them and assigns the image buttons.
        autoInstallButton = new Button("");
        mainMenu.addComponent(autoInstallButton);

        singleFileButton = new Button("");
        mainMenu.addComponent(singleFileButton);

        selectFileButton = new Button("");
        mainMenu.addComponent(selectFileButton);

        Label autoInstallLabel = new Label("Autoinstalacja");
        autoInstallLabel.setX(12);
        autoInstallLabel.setY(65);
        mainMenu.addComponent(autoInstallLabel);

        Label singleFileLabel = new Label("Jeden plik");
        singleFileLabel.setX(12);
        singleFileLabel.setY(108);
        mainMenu.addComponent(singleFileLabel);

        TextArea appInfoLabel = new TextArea("Widgeter 1.2 beta\nFreeware\nwww.widgeter.example\n\nAby wybrać plik naciśnij jego nazwę, aby wybrać katalog wejdź w niego i naciśnij powrót. Po wybraniu pliku/katalogu naciśnij zapisz aby utworzyć plik html z linkiem(ami) do widgeta(ów), aplikacji java.\n\n\"Autoinstalacja\"\nPo włączeniu utworzonego pliku html w przeglądarce automatycznie zostanie zainstalowany widget / aplikacja java.\n\n\"Jeden plik\"\nZostanie utworzony jeden plik html z linkami do wszystkich widgetow, aplikacji java z wybranego katalogu zamiast pojedynczych plików.\n\nIkony http://pixel-mixer.com");

        appInfoLabel.setX(12);
        appInfoLabel.setY(175);
        appInfoLabel.setWidth(220);
        appInfoLabel.setHeight(165);
        appInfoLabel.setPreferredW(220);
        appInfoLabel.setPreferredH(165);
        // Read-only, with no border and a transparent background in both the normal and the
        // selected style, so it shows as plain text on the form background.
        appInfoLabel.setEditable(false);

        appInfoLabel.getStyle().setBorder(Border.createLineBorder(0, 0));
        appInfoLabel.getStyle().setBgTransparency(0);
        appInfoLabel.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        appInfoLabel.getSelectedStyle().setBgTransparency(0);
        mainMenu.addComponent(appInfoLabel);
    }

    /**
     * With initialize true the text-less placeholders are removed but doJobButton is not, because
     * it is still null on the first call. The buttons are rebuilt rather than updated because the
     * toggle image is passed only to the constructor.
     */
    private void refreshButtons(boolean initialize) {
        mainMenu.removeComponent(autoInstallButton);
        mainMenu.removeComponent(singleFileButton);
        mainMenu.removeComponent(selectFileButton);
        if (!initialize) {
            mainMenu.removeComponent(doJobButton);
        }
        // The image chosen here is the only visible sign of the flag's state, e.g. doAutoInstall 0
        // gives trigerOff.
        if (doAutoInstall == 1) {
            autoInstallButton = new Button(trigerOn);
        } else {
            autoInstallButton = new Button(trigerOff);
        }
        autoInstallButton.setX(129);
        autoInstallButton.setY(58);
        // A border of width 0 and transparency 0 in the normal, pressed and selected styles leave
        // only the image visible in every state.
        autoInstallButton.getStyle().setBorder(Border.createLineBorder(0, 0));
        autoInstallButton.getStyle().setBgTransparency(0);
        autoInstallButton.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        autoInstallButton.getPressedStyle().setBgTransparency(0);
        autoInstallButton.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        autoInstallButton.getSelectedStyle().setBgTransparency(0);
        mainMenu.addComponent(autoInstallButton);

        if (doSingleFile == 1) {
            singleFileButton = new Button(trigerOn);
        } else {
            singleFileButton = new Button(trigerOff);
        }
        singleFileButton.setX(129);
        singleFileButton.setY(103);
        singleFileButton.getStyle().setBorder(Border.createLineBorder(0, 0));
        singleFileButton.getStyle().setBgTransparency(0);
        singleFileButton.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        singleFileButton.getPressedStyle().setBgTransparency(0);
        singleFileButton.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        singleFileButton.getSelectedStyle().setBgTransparency(0);
        mainMenu.addComponent(singleFileButton);

        selectFileButton = new Button("Wybierz plik");
        selectFileButton.setX(74);
        selectFileButton.setY(368);
        selectFileButton.getStyle().setFgColor(0x000000);
        selectFileButton.getStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileButton.getStyle().setBgTransparency(0);
        selectFileButton.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileButton.getPressedStyle().setBgTransparency(0);
        selectFileButton.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileButton.getSelectedStyle().setBgTransparency(0);
        mainMenu.addComponent(selectFileButton);

        doJobButton = new Button("zapisz");
        doJobButton.setX(177);
        doJobButton.setY(9);
        doJobButton.getStyle().setFgColor(0x000000);
        doJobButton.getStyle().setBorder(Border.createLineBorder(0, 0));
        doJobButton.getStyle().setBgTransparency(0);
        doJobButton.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        doJobButton.getPressedStyle().setBgTransparency(0);
        doJobButton.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        doJobButton.getSelectedStyle().setBgTransparency(0);
        mainMenu.addComponent(doJobButton);

        // Listeners go on the new instances each time the buttons are rebuilt, and actionPerformed
        // matches events by identity against these fields.
        autoInstallButton.addActionListener(this);
        singleFileButton.addActionListener(this);
        selectFileButton.addActionListener(this);
        doJobButton.addActionListener(this);

        mainMenu.repaint();
    }

    /**
     * Builds the browsing form and fills its list for the current directory; the empty List added
     * here is a placeholder that getFileList removes and replaces.
     */
    private void setFileSelectForm() {
        fileSelect = new Form();
        fileSelect.setLayout(new CoordinateLayout(240, 400));
        try {
            fileSelect.setBgImage(Image.createImage("/file_bg.png"));
        } catch (IOException ex) {
        }

        fileSelect.setCommandListener(this);

        selectFileBackButton = new Button("wróć");
        selectFileBackButton.setX(94);
        selectFileBackButton.setY(368);
        selectFileBackButton.getStyle().setFgColor(0x000000);
        selectFileBackButton.getStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileBackButton.getStyle().setBgTransparency(0);
        selectFileBackButton.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileBackButton.getPressedStyle().setBgTransparency(0);
        selectFileBackButton.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        selectFileBackButton.getSelectedStyle().setBgTransparency(0);
        selectFileBackButton.addActionListener(this);
        fileSelect.addComponent(selectFileBackButton);

        fileList = new List();
        fileSelect.addComponent(fileList);
        getFileList();
    }

    /**
     * Rebuilds the list from scratch instead of editing it, so each call attaches a fresh listener
     * and renderer. At "/" it shows the roots with no ".." entry. Elsewhere it shows "..", then
     * subdirectories, then files, each as its raw name, so a trailing '/' marks directories. The
     * directory is read twice because an Enumeration can be walked only once.
     */
    protected void getFileList() {
        FileConnection fc = null;
        fileSelect.removeComponent(fileList);
        fileList = new List();

        fileList.setWidth(230);
        fileList.setHeight(294);
        fileList.setPreferredW(230);
        fileList.setPreferredH(294);
        fileList.setX(5);
        fileList.setY(55);
        fileList.getStyle().setBgTransparency(0);

        String tempString = "";

        try {
            if (currentDirName.equals("/")) {
                Enumeration entries = FileSystemRegistry.listRoots();

                while (entries.hasMoreElements()) {
                    // Root names are added as returned; they end with '/', which later marks them
                    // as directories.
                    fileList.addItem(entries.nextElement().toString());
                }
            } else {
                // currentDirName already begins with '/', which supplies the slash after the host
                // part.
                fc = (FileConnection) Connector.open("file://localhost" + currentDirName);
                Enumeration entries = fc.list();
                fileList.addItem("..");

                // directories first, then files
                while (entries.hasMoreElements()) {
                    tempString = entries.nextElement().toString();

                    // An entry counts as a directory when its last '/' is its final character,
                    // e.g. "apps/" has '/' at index 4 and length 5.
                    if (tempString.lastIndexOf('/') == (tempString.length() - 1)) {
                        fileList.addItem(tempString);
                    }
                }
                entries = fc.list();

                while (entries.hasMoreElements()) {
                    tempString = entries.nextElement().toString();

                    if (tempString.lastIndexOf('/') != (tempString.length() - 1)) {
                        fileList.addItem(tempString);
                    }
                }
                fc.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        fileList.addActionListener(this);

        // The renderer is set on every new list; it reads the trailing '/' and the extension of
        // each raw entry.
        fileList.setListCellRenderer(new AlternateImageRenderer());
        fileSelect.addComponent(fileList);
        fileSelect.repaint();
    }

    /**
     * Writes install pages into the current directory, and a chosen package takes precedence over
     * the directory. Existing pages are never overwritten. For a chosen package or the combined
     * page, the notice shows only when a new page was written; in per-package mode it shows after
     * the loop, whatever was skipped.
     */
    private void createInstaller() {
        if (!selectedFileName.equals("")) {
            try {
                // The page name replaces the last three characters of the package name, e.g.
                // "game.jar" becomes "game.html"; this relies on the three-letter extension that
                // the list filter allows.
                String url = "file://localhost" + currentDirName + selectedFileName.substring(0, (selectedFileName.length() - 3)) + "html";
                // With auto-install on, a zero-delay meta refresh sends the browser straight to
                // the package, and the link stays for a manual click.
                String content = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + selectedFileName + "\"></head><body><a href=\"" + selectedFileName + "\">instaluj " + selectedFileName + "</body></html>";

                if (doAutoInstall == 0) {
                    content = "<html><body><a href=\"" + selectedFileName + "\">instaluj " + selectedFileName + "</body></html>";
                }

                // getBytes uses the platform default encoding.
                byte[] data = content.getBytes();

                // Opened READ_WRITE because the page is created and written through this same
                // connection.
                FileConnection fconn = (FileConnection) Connector.open(url, Connector.READ_WRITE);

                // A page that is there already is kept, and no info box is shown.
                if (fconn.exists()) {
                    fconn.close();
                    return;
                }
                fconn.create();

                OutputStream ops = fconn.openOutputStream();
                ops.write(data);

                ops.close();
                fconn.close();
                showJobDoneInfo();
            } catch (IOException ex) {
                ex.printStackTrace();
            }

        } else if (!currentDirName.equals("")) {
            try {
                FileConnection dconn = (FileConnection) Connector.open("file://localhost" + currentDirName);
                Enumeration tempList = dconn.list();
                String tempFileName = "";

                // A value of 0 writes one page per .wgt or .jar file, in any letter case.
                if (doSingleFile == 0) {
                    while (tempList.hasMoreElements()) {

                        tempFileName = tempList.nextElement().toString();

                        if (tempFileName.toLowerCase().endsWith(".wgt") || tempFileName.toLowerCase().endsWith(".jar")) {

                            // Same naming as for a chosen package, e.g. "clock.wgt" gives
                            // "clock.html", and each page goes next to its package.
                            String url = "file://localhost" + currentDirName + tempFileName.substring(0, (tempFileName.length() - 3)) + "html";
                            String content = "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + tempFileName + "\"></head><body><a href=\"" + tempFileName + "\">instaluj " + tempFileName + "</body></html>";

                            if (doAutoInstall == 0) {
                                content = "<html><body><a href=\"" + tempFileName + "\">instaluj " + tempFileName + "</body></html>";
                            }

                            byte[] data = content.getBytes();

                            FileConnection fconn = (FileConnection) Connector.open(url, Connector.READ_WRITE);

                            // A page that is there already is kept, and the next package is taken.
                            if (fconn.exists()) {
                                fconn.close();
                                continue;
                            }
                            fconn.create();

                            OutputStream ops = fconn.openOutputStream();
                            ops.write(data);

                            ops.close();
                            fconn.close();
                        }
                    }
                    dconn.close();
                    // The notice appears after the loop even if every page already existed and
                    // nothing was written.
                    showJobDoneInfo();
                } else {
                    // Builds one page with one link per package, each on its own line; if no file
                    // matches, the page has an empty body.
                    String content = "<html><body>";

                    while (tempList.hasMoreElements()) {
                        tempFileName = tempList.nextElement().toString();

                        if (tempFileName.toLowerCase().endsWith(".wgt") || tempFileName.toLowerCase().endsWith(".jar")) {
                            content += "<a href=\"" + tempFileName + "\">Instaluj " + tempFileName + "</a><br />";
                        }
                    }
                    dconn.close();
                    content += "</body></html>";
                    byte[] data = content.getBytes();

                    // The combined page has the fixed name instalki.html and is placed in the
                    // current directory.
                    FileConnection fconn = (FileConnection) Connector.open("file://localhost" + currentDirName + "instalki.html", Connector.READ_WRITE);

                    // An instalki.html that is there already is kept, and no info box is shown.
                    if (fconn.exists()) {
                        fconn.close();
                        return;
                    }
                    fconn.create();

                    OutputStream ops = fconn.openOutputStream();
                    ops.write(data);

                    ops.close();
                    fconn.close();
                    showJobDoneInfo();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Adds an image button over the main form at (5, 150) as a notice; pressing it reaches
     * actionPerformed, which removes it. The field keeps only the latest notice.
     */
    private void showJobDoneInfo() {
        jobDone = new Button(infoBox);
        jobDone.setX(5);
        jobDone.setY(150);
        jobDone.getStyle().setFgColor(0x000000);
        jobDone.getStyle().setBorder(Border.createLineBorder(0, 0));
        jobDone.getStyle().setBgTransparency(0);
        jobDone.getPressedStyle().setBorder(Border.createLineBorder(0, 0));
        jobDone.getPressedStyle().setBgTransparency(0);
        jobDone.getSelectedStyle().setBorder(Border.createLineBorder(0, 0));
        jobDone.getSelectedStyle().setBgTransparency(0);
        jobDone.addActionListener(this);
        mainMenu.addComponent(jobDone);
        mainMenu.repaint();
    }

    /**
     * Display.init comes first because LWUIT components need the display bound to this MIDlet. The
     * main form and its placeholders must exist before refreshButtons(true). The later
     * refreshButtons(false), after show, removes the doJobButton built by the first call and
     * rebuilds all four buttons with the current flags.
     */
    public void startApp() {
        Display.init(this);

        setMainMenuForm();
        refreshButtons(true);
        setFileSelectForm();

        mainMenu.show();

        refreshButtons(false);
        mainMenu.repaint();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    /**
     * Routes each event by comparing its source with the current component fields. Toggles rebuild
     * the buttons, save writes pages, and list picks either navigate or choose a package.
     */
    public void actionPerformed(ActionEvent event) {
        Object source = event.getSource();

        if (source == autoInstallButton) {
            if (doAutoInstall == 1) {
                doAutoInstall = 0;
            } else {
                doAutoInstall = 1;
            }
            refreshButtons(false);

        } else if (source == singleFileButton) {

            if (doSingleFile == 1) {
                doSingleFile = 0;
            } else {
                doSingleFile = 1;
            }
            refreshButtons(false);
        } else if (source == doJobButton) {
            createInstaller();
        } else if (source == selectFileButton) {
            fileSelect.show();
        } else if (source == selectFileBackButton) {
            mainMenu.show();
        } else if (source == fileList) {
            selectedFileName = "";

            // A trailing '/' marks a directory or root, which is appended to the path before the
            // list is reloaded.
            if (fileList.getSelectedItem().toString().charAt(fileList.getSelectedItem().toString().length() - 1) == '/') {
                currentDirName = currentDirName + fileList.getSelectedItem().toString();
                getFileList();
            } else if (fileList.getSelectedItem().toString().equals("..")) {

                // go up one level, skipping the trailing slash
                int i = currentDirName.lastIndexOf('/', currentDirName.length() - 2);

                // Example: from "/E:/apps/" (length 9) the search starts at index 7 and finds the
                // '/' at 3, leaving "/E:/". From "/E:/" it finds index 0 and leaves "/", the root
                // listing. At "/" the search starts at -1 and returns -1, so the path stays.
                if (i != -1) {
                    currentDirName = currentDirName.substring(0, i + 1);
                }
                getFileList();
            } else {
                // Only .wgt and .jar files can be chosen. Picking any other file keeps this form
                // open with no selection, since selectedFileName was cleared above.
                if (fileList.getSelectedItem().toString().toLowerCase().endsWith(".wgt") || fileList.getSelectedItem().toString().toLowerCase().endsWith(".jar")) {
                    selectedFileName = fileList.getSelectedItem().toString();

                    mainMenu.show();
                }
            }
        } else if (source == jobDone) {
            // Dismisses the notice added by showJobDoneInfo.
            mainMenu.removeComponent(jobDone);
            mainMenu.repaint();
        }
    }

    /**
     * Renders every list entry through one shared label, setting its text and icon on each call
     * and returning the same instance.
     */
    private static class AlternateImageRenderer extends Label implements ListCellRenderer {

        /**
         * Icons by index: 1 for a directory, 2 for "..", 4 to 9 for file types, 0 for any other
         * file, and 10 for the focus component. If a load fails, that image and all later ones
         * stay null, since the loads share one try.
         */
        private Image[] images = new Image[11];

        public AlternateImageRenderer() {
            super("");
            try {
                images[0] = Image.createImage("/file_icon.png");
                images[1] = Image.createImage("/dir_icon.png");
                images[2] = Image.createImage("/home_icon.png");
                images[3] = Image.createImage("/focus_icon.png");
                images[4] = Image.createImage("/document_icon.png");
                images[5] = Image.createImage("/music_icon.png");
                images[6] = Image.createImage("/image_icon.png");
                images[7] = Image.createImage("/jar_icon.png");
                images[8] = Image.createImage("/html_icon.png");
                images[9] = Image.createImage("/zip_icon.png");
                images[10] = Image.createImage("/blank_icon.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected) {

            // A trailing '/' is dropped from the shown text, so "apps/" displays as "apps".
            if (value.toString().charAt(value.toString().length() - 1) == '/') {
                setText(value.toString().substring(0, value.toString().length() - 1));
            } else {
                setText(value.toString());
            }

            // Takes the text after the last '.', lowercased, e.g. "Song.MP3" gives "mp3". A name
            // with no '.' gives the whole name, since lastIndexOf returns -1 and the substring
            // starts at 0.
            String extension = value.toString().substring(value.toString().lastIndexOf('.') + 1).toLowerCase();

            // Directories are tested before "..", and ".." before extensions, because the
            // extension of ".." is empty.
            if (value.toString().charAt(value.toString().length() - 1) == '/') {
                setIcon(images[1]);
                // Every branch sets transparency 100, undoing the 0 that getListFocusComponent
                // leaves on this shared label.
                this.getStyle().setBgTransparency(100);
            } else if (value.toString().equals("..")) {
                setIcon(images[2]);
                getStyle().setBgTransparency(100);
            } else {
                if (extension.equals("txt") || extension.equals("doc") || extension.equals("pdf")) {
                    setIcon(images[4]);
                    getStyle().setBgTransparency(100);

                } else if (extension.equals("mp3") || extension.equals("wma") || extension.equals("wav") || extension.equals("midi")) {
                    setIcon(images[5]);
                    getStyle().setBgTransparency(100);

                } else if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("bmp") || extension.equals("gif") || (extension.equals("png"))) {
                    setIcon(images[6]);
                    getStyle().setBgTransparency(100);
                } else {
                    if (extension.equals("jar")) {
                        setIcon(images[7]);
                        getStyle().setBgTransparency(100);
                    } else if (extension.equals("html")) {
                        setIcon(images[8]);
                        getStyle().setBgTransparency(100);
                    } else if (extension.equals("zip")) {
                        setIcon(images[9]);
                        getStyle().setBgTransparency(100);
                    } else {
                        setIcon(images[0]);
                        getStyle().setBgTransparency(100);
                    }
                }
            }
            return this;
        }

        /**
         * Returns the same label emptied, with the blank icon, no text and a transparent
         * background, so the focus layer draws nothing visible.
         */
        public Component getListFocusComponent(List list) {
            setIcon(images[10]);
            setText("");
            this.setFocus(false);
            this.getStyle().setBgTransparency(0);
            return this;
        }
    }
}
