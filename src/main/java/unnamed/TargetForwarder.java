/*
 * Int callback that passes each accepted value to its receiver's handle.
 */
package unnamed;

class TargetForwarder extends IntCallback {

	final IntReceiver target;

	TargetForwarder(IntReceiver target) {
		this.target = target;
	}

	@Override
	public void accept(int i) {
		target.handle(i);
	}

}
