/*
 * Serializable holder of an id, name and unit, with read-only getters for name and unit.
 */
package unnamed;

import java.io.Serializable;

public final class NamedUnit implements Serializable {
	private Integer id;
	private String name;
	private String unit;

	public String getName() {
		return name;
	}

	public String getUnit() {
		return unit;
	}
}
