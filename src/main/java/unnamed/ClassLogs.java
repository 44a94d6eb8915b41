package unnamed;

public class ClassLogs {
	public static ClassLog forClass(Class c) {
		return new ClassLog(c);
	}
}
