/*
 * An EventObject that also carries an int id, meant to hold LICENSE_MANAGER_CHANGED or
 * FEATURE_SESSION_CHANGED.
 */
package ag.leonardo.licensefacade.internal;

import java.util.EventObject;

public class LicenseServiceEvent extends EventObject {

	private static final long serialVersionUID = -8330471014080831933L;

	/**
	 * The constructor does not check the id, so any int is accepted.
	 */
	private int _id;

	public static final int LICENSE_MANAGER_CHANGED = 1;
	public static final int FEATURE_SESSION_CHANGED = 2;

	public LicenseServiceEvent(final Object source, final int id) {
		super(source);
		_id = id;
	}

	public int getId() {
		return _id;
	}
}
