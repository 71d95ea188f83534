// Stand-in for L2Core's registered value.
package dev.xkmc.l2core.init.reg.simple;

public interface Val<T> {
	T get();
}
