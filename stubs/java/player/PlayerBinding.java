// Stand-in for an unidentified library interface (scrambled name) that the compiled leftover AppUtils implements; it declares nothing AppUtils uses.
package player;

public interface PlayerBinding {
}
