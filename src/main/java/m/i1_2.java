package m;

/**
 * The view binding of layout modal_add_plist (the add-playlist form): m the M3U tab (btnFiles),
 * n the Xtream host (aliasInput), o the name (backEpgInput), p the password (btnAdd), q the Xtream
 * tab (btnUrl), r the M3U URL (urlInput), s the user name (urlInput2).
 */
public final class i1_2 {
    /**
     * All fields are typed Object, so every reader casts to the view type it expects.
     */
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;
    public Object r;
    public Object s;
}
