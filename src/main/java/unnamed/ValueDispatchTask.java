/*
 * Runnable that carries one value and, when run, passes it to its owner through
 * passValueViaDetour.
 */
package unnamed;

class ValueDispatchTask implements Runnable {
    final ValueReceiver owner; final Object value;

    ValueDispatchTask(ValueReceiver owner, Object value) {
        this.owner = owner; this.value = value;
    }

    @Override
    public void run() {
        owner.passValueViaDetour(value);
    }
}
