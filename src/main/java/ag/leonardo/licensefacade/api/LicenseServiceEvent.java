/*
 * An event carrying a source object and an integer id, whose two constants mark license manager
 * and feature session changes.
 */
package ag.leonardo.licensefacade.api;

import java.util.EventObject;

public class LicenseServiceEvent extends EventObject {
	private int _id;
	private static final long serialVersionUID = -8330471014080831933L;
	public static final int LICENSE_MANAGER_CHANGED = 1;
	public static final int FEATURE_SESSION_CHANGED = 2;

	public LicenseServiceEvent(Object source, int id) {
		super(source);
		this._id = id;
	}

	public int getId() {
		return this._id;
	}
}
