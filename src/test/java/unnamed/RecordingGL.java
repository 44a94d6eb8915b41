/*
 * Replaces RenderItem.gl with a dynamic proxy that logs every call, so install must run before the
 * code under test draws.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helper: a GL that records each call as "name[args]" and answers ints 1, 2, 3, ... */
class RecordingGL {

	static List<String> install() {
		final List<String> calls = new ArrayList<String>();
		RenderItem.gl = (GL) Proxy.newProxyInstance(GL.class.getClassLoader(), new Class[] { GL.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method m, Object[] args) {
						calls.add(m.getName() + Arrays.deepToString(args));
						// int-returning calls get the running call count, so the first gets 1;
						// every other call returns null.
						return m.getReturnType() == int.class ? Integer.valueOf(calls.size()) : null;
					}
				});
		return calls;
	}
}
