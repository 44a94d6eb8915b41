/*
 * Converts objects to and from DataObject dictionaries by reflection over public fields.
 * writeObject records null as an "@null" entry, the concrete class under "@type" when it differs
 * from the declared one, and each non-static, unskipped, non-null field through a FieldWriter or
 * as a nested dictionary; readObject reverses this, creating an instance with the no-argument
 * constructor and filling matching fields through FieldReaders or recursion. Readers and writers
 * are created on demand and kept in two registries.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Iterator;

/**
 * Serialisierung von Objekten in Dictionary und zurück.
 */
public class ObjectSerializer {
	/** Registrierte Reader */
	private HandlerRegistry readers = new HandlerRegistry();
	/** Registrierte Writer */
	private HandlerRegistry writers = new HandlerRegistry();
	/** Typ mit in das Dictionary schreiben? */
	private boolean writeType = true;
	
	/**
	 * Initialisieren und Typen-Behandlung aktivieren.
	 */
	public ObjectSerializer(boolean writeType) {
		this.writeType = writeType;
	}
	
	/**
	 * Default-Konstruktor.
	 */
	public ObjectSerializer() {
		this(true);
	}
	
	
	/*
	 *	Klasse aus einem String laden. 
	 */
	private static Class loadClass(String name) throws ClassNotFoundException {
		// Passing false loads the class without initializing it; static initializers run later
		// when readObject creates an instance.
		return Class.forName(name, false, ObjectSerializer.class.getClassLoader());
	}

	/**
	 * Ein Objekt aus einem Dictionary lesen.
	 * Kann auf Null sein!!!
	 */
	public Object readObject(DataObject data, Class type) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		try {
			// Objekt-Instanz
			Object obj;

			// Leeres Objekt (null)
			if(data.has("@null")) {
				return null;
			}
			
			// Objekt-Typ feststellen
			if (data.has("@type")) {
				// A stored "@type" replaces the expected type only if it is the same class or a
				// subtype; e.g. an expected type of Object accepts any stored class.
				Class declaredType = loadClass(data.getString("@type"));
				// Der konkrete Typ muss zum erwarteten Typ passen
				if (type != null && !type.isAssignableFrom(declaredType)) {
					throw new Exception("Type " + declaredType.getName() + " is not assignable to " + type.getName());
				}
				type = declaredType;
			}
			
			// Wenn nicht gesetzt: Fehler
			if (type == null) {
				throw new Exception("No type for Object: " + data);
			}
			
			// Instanz erstellen
			obj = type.newInstance();
			
			// Felder instanziieren
			Iterator iter = data.keys();
			// Keys without a public field of that name are ignored, and a failure on one field is
			// logged while the remaining fields are still filled.
			while(iter.hasNext()) {
				// Feldname feststellen
				String fieldName = (String) iter.next();
				if(fieldName.equals("@type")) {
					continue;
				}
				
				// Feld abfüllen
				try {
					// Fields with no reader are read recursively from the child dictionary under
					// the field name, matching how writeObject nests them.
					try {
						// Feld bestimmen
						Field field = type.getField(fieldName);
						
						// Feld-Typ feststellen
						Class fieldType = field.getType();
						
						// Reader holen
						FieldReader reader = this.getReader(fieldType);
						
						// Wert abfüllen
						field.set(obj, reader != null ? reader.readField(this, data, fieldName, fieldType) : this.readObject(data.getChild(field.getName()), fieldType));
					} 
					catch (NoSuchFieldException e) {
						;
					}
				} 
				catch (Exception e) {
					Log.error("#FillField \"" + fieldName + "\" failed!", e);
				}
			}
			return obj;
		}
		catch (Throwable thrown) {
			// Every throwable, checked ones included, leaves unchanged through sneakyThrow, so
			// callers can receive exceptions their throws clause does not list.
			throw sneakyThrow(thrown);
		}
	}

	/*
	 *	Annotation mit gesuchter Klasse finden.
	 */
	private static Annotation getAnnotation(Field fld, Class annotation) {
		for(Annotation ann : fld.getDeclaredAnnotations()) {
			if(ann.annotationType() == annotation) {
				return ann;
			}
		}
		return null;
	}
	
	/**
	 * Ein Objekt in Dictionary ablegen.
	 */
	public DataObject writeObject(Object obj, Class coreType) throws IllegalAccessException {
		// Dictionary, in welches das Objekt serialisiert wird
		DataObject dict = new DataObject();
		
		// Kein Wert: null abspeichern
		if(obj == null) {
			dict.put("@null", true);
		}
		else {
			// konkreten Typ wegschreiben, falls vom Core-Type abweichend
			Class objectType = obj.getClass();
			// Only a differing concrete type is recorded; e.g. a field declared as a base class
			// but holding a subclass gets "@type", so readObject can rebuild the subclass.
			if( writeType && coreType != objectType) {
				dict.put("@type", objectType.getName());
			}
			
			// Alle öffentlichen Felder
			for(Field fld : objectType.getFields()) {
				// Write-Code für das Feld
				FieldWriter fieldWriter;
				
				// Statische und markierte Felder überspringen
				if ((fld.getModifiers() & Modifier.STATIC) != 0 || getAnnotation(fld, SkipSerialization.class) != null) {
					continue;
				}
				Class fieldType = fld.getType();
				// Feld feststellen
				fieldWriter = this.getWriter(fieldType);
				
				String fieldName = fld.getName();
				Object fValue = fld.get(obj);
				DataObject fDict;
				
				// Null values are omitted, so on reading such fields keep whatever the no-argument
				// constructor assigned.
				if(fValue == null) {
					continue;
				}
				// Custom Handler vorhanden?
				if (fieldWriter != null) {
					fieldWriter.writeField(this, fieldName, fValue, dict);
				}
				else if (fieldType.isPrimitive() || fieldType.isEnum()) {
					// getWriter has a case for every enum, so this branch is reached by primitives
					// it does not cover, such as long; their values are dropped after the warning.
					System.out.println("WARNING: No serializer for primitive: " + fieldType.getName());
				}
				else {
					// Wert in Teil-Dictionary ausfüllen
					fDict = this.writeObject(fValue, fieldType);
					// Teil-Dictionary in Objekt-Dictionary ablegen
					dict.put(fieldName, fDict);
				}
			}
		}
		return dict;
	}
	
	/**
	 * Writer finden.
	 */
	protected FieldWriter getWriter(Class type) {
		FieldWriter fieldWriter;
		if (type.isArray()) {
			// All arrays share one writer under "@array" and all enums one under "@enum"; other
			// writers are cached under the class name.
			fieldWriter = (FieldWriter) this.writers.getOrAdd("@array", new ArrayWriter());
		}
		else if (type.isEnum()) {
			fieldWriter = (FieldWriter) this.writers.getOrAdd("@enum", new EnumWriter());
		}
		else {
			String name = type.getName();
			fieldWriter = (FieldWriter) this.writers.get(name);
			if (fieldWriter == null) {
				if (type == String.class) {
					fieldWriter = (FieldWriter) this.writers.getOrAdd(name, new TextWriter());
				}
				else if (type.getName().equals("int") || type.getName().equals("java.lang.Integer")) {
					fieldWriter = (FieldWriter) this.writers.getOrAdd(name, new TextWriter());
				}
				else if (type.getName().equals("double")) {
					fieldWriter = (FieldWriter) this.writers.getOrAdd(name, new DecimalPointWriter());
				}
				else if (type.getName().equals("float")) {
					fieldWriter = (FieldWriter) this.writers.getOrAdd(name, new DecimalPointWriter());
				}
				else if (type.getName().equals("boolean") || type.getName().endsWith(".Boolean")) {
					fieldWriter = (FieldWriter) this.writers.getOrAdd(name, new TextWriter());
				}
				else {
					fieldWriter = null;
				}
			} 
		}
		return fieldWriter;
	}
	
	protected FieldReader getReader(Class type) {
		String name = type.getName();
		// Array and enum readers live under "#array" and "#enum", so the lookup by class name
		// misses for those types and they are fetched through getOrAdd on the shared key.
		FieldReader reader = (FieldReader) this.readers.get(name);
		if(reader == null) {
			if (type.isArray()) {
				reader = (FieldReader) this.readers.getOrAdd("#array", new ArrayReader());
			}
			else if (type.isEnum()) {
				reader = (FieldReader) this.readers.getOrAdd("#enum", new EnumReader());
			}
			else if(type == String.class) {
				reader = (FieldReader) this.readers.getOrAdd(name, new TextReader());
			}
			else if(name.equals("int") || name.equals("java.lang.Integer")) {
				reader = (FieldReader) this.readers.getOrAdd(name, new DefaultValueReader());
			}
			else if(name.equals("double")) {
				reader = (FieldReader) this.readers.getOrAdd(name, new DoubleReader());
			}
			else if(name.equals("double")) {
				reader = (FieldReader) this.readers.getOrAdd(name, new DoubleReader());
			}
			else if(name.equals("float")) {
				reader = (FieldReader) this.readers.getOrAdd(name, new FloatReader());
			} 
			else if(name.equals("boolean") || name.equals("java.lang.Boolean")) {
				reader = (FieldReader) this.readers.getOrAdd(name, new BooleanReader());
			}
			else {
				// Unlisted types such as long or other classes get null, which makes readObject
				// read them as nested dictionaries.
				reader = null;
			}
		}
		return reader;
	}
	
	/*
	 *	Geprüfte Exceptions ungeprüft weiterwerfen.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates as is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
