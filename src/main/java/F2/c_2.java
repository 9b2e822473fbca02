// Stand-in for okhttp3.Request (scrambled, R8-merged name; a final class, so a wrapper holding the real request: b = url()); the same merged name is the ViewBinding of layout item_playlist (d(view) = bind(view)).
package F2;

import java.util.Map;

import android.content.Context;
import android.view.View;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class c_2 {
    /** the real request (null for a binding) */
    public final Request request;
    /** url(); for a binding, the root FrameLayout */
    public final Object b;
    /** binding fields of item_playlist: c playlistActive, d playlistAdd, e_2 playlistBlock, f playlistUrl, g playlistName */
    public Object c;
    public Object d;
    public Object e_2;
    public Object f;
    public Object g;

    /** the internal Request(url, method, headers, body, tags) constructor */
    public c_2(q4.n_2 url, String method, Headers headers, RequestBody body, Map tags) {
        // The url.url value becomes the request URL. Method, headers, body and tags are passed to
        // Request as given.
        this(new Request(url.url, method, headers, body, tags));
    }

    public c_2(Request request) {
        this.request = request;
        // b is fixed here: the held request's URL, or the root view for a binding.
        this.b = request.url();
    }

    private c_2(View root) {
        this.request = null;
        // A binding holds no request, so request is null in this form.
        this.b = root;
    }

    /** ItemPlaylistBinding.bind(view): the views looked up by their ids in layout item_playlist */
    public static c_2 d(View root) {
        // Ids are looked up by name at run time. Renaming an id in item_playlist does not fail the
        // build, and getIdentifier then returns 0.
        c_2 binding = new c_2(root);
        binding.c = root.findViewById(id(root, "playlistActive"));
        binding.d = root.findViewById(id(root, "playlistAdd"));
        binding.e_2 = root.findViewById(id(root, "playlistBlock"));
        binding.f = root.findViewById(id(root, "playlistUrl"));
        binding.g = root.findViewById(id(root, "playlistName"));
        return binding;
    }

    private static int id(View root, String name) {
        Context context = root.getContext();
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
