/*
 * Calls hide() on its MessageBanner; showMessage posts it with a delay to end a message.
 */
package app.promo;

class HideRunnable implements Runnable {
	final MessageBanner owner;

	HideRunnable(MessageBanner owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.hide();
	}
}
