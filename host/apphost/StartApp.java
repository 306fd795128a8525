/*
 * Runs the whole app once as a single JUnit test: starts the backend, configures it from system
 * properties, builds an AppDriver pointed at the backend's base URL, launches the app and applies
 * the semicolon-separated steps. After the launch and after each step the driver prints the screen
 * and writes a screenshot numbered by step. The backend is stopped in finally, so it goes down
 * even when a step throws.
 */
package apphost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

/**
 * The start command: `mvn -q test -Dtest=StartApp -Dsteps="tap start_page_dialog_agree; wait 3500"`.
 * Starts the backend stand-in on 127.0.0.1, then the app (MyApp, then its launcher activity), then
 * takes the steps given, printing the foreground screen and writing a screenshot after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(0);
        try {
            // -Daccount=NAME:PASSWORD[:CODE] adds an account that the login screen accepts, holding
            // that invitation code.
            String[] account = System.getProperty("account", "").split(":");
            if (account.length > 1) {
                backend.addAccount(account[0], account[1], account.length > 2 ? account[2] : null);
            }
            // -Dinvitations=false: the server offers no invitations (the app hides their entries).
            backend.setInvitations(!"false".equals(System.getProperty("invitations")));
            // -Dlottery=1,4: each user's spins of the wheel land on these award indexes in turn;
            // -DdailyLottery=0: the daily wheel lands on this one.
            backend.setLottery(indexes(System.getProperty("lottery")));
            backend.setDailyLottery(indexes(System.getProperty("dailyLottery", "")));
            // -Dgift=NAME:DAYS gifts a membership that every user may claim now, for 7 days.
            String gift = System.getProperty("gift", "");
            // The claim window opens a minute before now, so the gift can be claimed at once, and
            // closes seven days on; DAYS is passed separately as the membership length.
            if (gift.contains(":")) {
                java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
                java.time.LocalDateTime now = java.time.LocalDateTime.now();
                backend.giveMember(gift.substring(0, gift.indexOf(':')), Integer.parseInt(gift.substring(gift.indexOf(':') + 1)),
                        now.minusMinutes(1).format(format), now.plusDays(7).format(format));
            }
            // Relative to the working directory the test runs in.
            File screens = new File("target/screens");
            AppDriver driver = new AppDriver(backend.baseUrl());
            // -Dphotos=a.jpg,b.png: the photo files the device's gallery holds.
            List<File> photos = new ArrayList<>();
            for (String photo : System.getProperty("photos", "").split(",")) {
                if (!photo.trim().isEmpty()) {
                    photos.add(new File(photo.trim()));
                }
            }
            driver.setPhotos(photos);
            driver.launch();
            // The launch screen is step-00; the steps are numbered from 1.
            int index = 0;
            driver.print("launch", screens, index);
            for (String step : System.getProperty("steps", "").split(";")) {
                // Blank steps, such as the one after a trailing semicolon, are skipped and take no
                // number.
                if (step.trim().isEmpty()) {
                    continue;
                }
                driver.step(step);
                driver.print(step.trim(), screens, ++index);
            }
        } finally {
            backend.stop();
        }
    }

    /** A comma list of numbers; null when the property is not given. */
    private static int[] indexes(String list) {
        // "1, 4" gives [1, 4]; empty entries are dropped, and a non-number makes parseInt throw.
        if (list == null) {
            return null;
        }
        return java.util.Arrays.stream(list.split(",")).map(String::trim).filter(x -> !x.isEmpty())
                .mapToInt(Integer::parseInt).toArray();
    }
}
