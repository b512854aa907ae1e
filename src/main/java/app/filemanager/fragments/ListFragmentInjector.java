/*
 * One-method contract through which an implementation receives a ListFragment.
 */
package app.filemanager.fragments;

public interface ListFragmentInjector {
	void inject(ListFragment listFragment);
}
