package G0;

/**
 * The view binding of layout activity_settings: first the back button, second the MAC and device
 * key line, third the device status line, fourth the tile grid.
 */
public final class BindingHolder {
    public Object first;
    public Object second;
    public Object third;
    /**
     * DeferredAction casts fourth to RecyclerView, so it must hold the grid.
     */
    public Object fourth;
}
