package bloody.stickman.lightsaber2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays it: `mvn -q test -Dtest=Play -Dtaps="360,130 ..."`. Each tap is x,y in
 * the game's 720 x 480 world units (y up), followed by 1.5 s of play; the name of each screen is
 * printed as it comes up. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Host host = new Host(true);
        host.run(2);
        String taps = System.getProperty("taps", "").trim();
        for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
            String[] xy = tap.split(",");
            host.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
            host.run(1.5f);
        }
    }
}
