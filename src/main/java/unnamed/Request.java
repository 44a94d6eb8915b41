package unnamed;

/**
 * Anfrage zu einem Ereignis.
 */
class Request {
	final RequestEvent event;

	Request(RequestEvent event) {
		this.event = event;
	}
}
