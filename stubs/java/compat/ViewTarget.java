// Stand-in for an unidentified library type: only the parameter type of AppUtils' unused abstract onOffsetChanged, so nothing to hand on to.
package compat;

public abstract class ViewTarget {
}
