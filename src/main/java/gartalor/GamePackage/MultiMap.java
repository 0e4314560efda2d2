package gartalor.GamePackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Several values per key. Keys are times in seconds, so put takes a primitive float, and int keys
 * widen to it.
 */
public class MultiMap<K, V> {

	private final Map<K, Collection<V>> map = new HashMap<K, Collection<V>>();

	@SuppressWarnings("unchecked")
	public void put(float key, V value) {
		K k = (K) Float.valueOf(key);
		Collection<V> values = map.get(k);
		if (values == null) {
			values = new ArrayList<V>();
			map.put(k, values);
		}
		values.add(value);
	}

	public Set<Map.Entry<K, Collection<V>>> entrySet() {
		return map.entrySet();
	}
}
