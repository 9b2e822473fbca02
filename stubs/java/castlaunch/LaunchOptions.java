// Stand-in for com.google.android.gms.cast.LaunchOptions (made-up name): a real LaunchOptions.
package castlaunch;

public class LaunchOptions extends com.google.android.gms.cast.LaunchOptions {
    public LaunchOptions() {
        super();
    }
}
