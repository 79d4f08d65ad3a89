/*
 * A single shared instance keeps an insertion-ordered set of DialogFragments that addManager and
 * removeDialog edit; adding the same dialog twice keeps one entry.
 */
package com.sy.sdk.ui.manager;

import android.app.DialogFragment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps the set of the library's dialogs that are open.
 */
public class DialogManager {
	private static final DialogManager instance = new DialogManager();
	private final Set<DialogFragment> dialogs = new LinkedHashSet<DialogFragment>();

	public static DialogManager getInstance() {
		return instance;
	}

	public void addManager(DialogFragment dialog) {
		dialogs.add(dialog);
	}

	public void removeDialog(DialogFragment dialog) {
		dialogs.remove(dialog);
	}
}
