/*
 * Request built from a RequestEvent; the constructor stores nothing.
 */
package unnamed;

/**
 * Anfrage zu einem Ereignis.
 */
class Request {

	Request(RequestEvent event) {
	}
}
