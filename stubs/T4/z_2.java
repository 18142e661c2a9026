// Stand-in for kotlinx.coroutines' CompletableDeferred, as the type the caller holds.
package T4;

public interface z_2 {
}
