/*
 * Request that also records the task context it came from.
 */
package unnamed;

class SourcedRequest extends Request {

	final TaskContext source;

	SourcedRequest(TaskContext source, RequestEvent e) {
		super(e);
		this.source = source;
	}

}
