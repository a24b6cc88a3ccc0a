/*
 * Exercises UtilBean's property copying, cloning, conversion between beans and maps, and access to
 * single properties by name. It uses two beans: Person with typed properties, and PersonForm with
 * the same names but age as text. The cases show which methods convert between Integer and String,
 * that a listed property is left out of a copy, and that clones are new objects.
 */
package com.midedor.util.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilBeanTest {

    /**
     * rank is a primitive int, so setProperty must unbox an Integer into it.
     */
    public static class Person {
        private String name;
        private Integer age;
        private String note;
        private int rank;

        public Person() {
        }

        Person(String name, Integer age, String note) {
            this.name = name;
            this.age = age;
            this.note = note;
        }

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        public String getNote() { return note; }
        public void setNote(String note) { this.note = note; }
        public int getRank() { return rank; }
        public void setRank(int rank) { this.rank = rank; }
    }

    /** Same property names as Person, with age as text. */
    public static class PersonForm {
        private String name;
        private String age;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getAge() { return age; }
        public void setAge(String age) { this.age = age; }
    }

    @Test
    public void copiesBeans() {
        Person dest = new Person();
        // note is named in the list, so it stays null while name and age are copied.
        UtilBean.limitCopy(dest, new Person("ann", 30, "n"), Arrays.asList("note"), false);
        assertEquals("ann", dest.getName());
        assertEquals(Integer.valueOf(30), dest.getAge());
        assertNull(dest.getNote());

        PersonForm form = new PersonForm();
        // With the flag set, copying into PersonForm turns the Integer 40 into the String "40",
        // and a null list is accepted.
        UtilBean.limitCopy(form, new Person("bob", 40, null), null, true);
        assertEquals("40", form.getAge());

        Person simple = new Person();
        // Between two Persons, simpleCopy carries note over as well.
        UtilBean.simpleCopy(simple, new Person("cid", 5, "x"));
        assertEquals("x", simple.getNote());

        PersonForm converted = new PersonForm();
        // convertCopy and copyProperties both turn the Integer age into its String form on
        // PersonForm.
        UtilBean.convertCopy(converted, new Person("dan", 7, null));
        assertEquals("7", converted.getAge());

        PersonForm copied = new PersonForm();
        UtilBean.copyProperties(copied, new Person("eve", 9, null));
        assertEquals("eve", copied.getName());
        assertEquals("9", copied.getAge());
    }

    @Test
    public void clonesBeansAndLists() {
        Person ann = new Person("ann", 30, "n");
        // The clone is a separate instance that still has the original's values.
        Person clone = (Person) UtilBean.cloneCopy(ann);
        assertNotSame(ann, clone);
        assertEquals("n", clone.getNote());

        List list = new ArrayList(Arrays.asList(ann));
        // Copying a list gives an ArrayList whose elements are clones, not the same Person. An
        // empty list gives null.
        List copy = UtilBean.cloneCopy(list);
        assertEquals(ArrayList.class, copy.getClass());
        assertNotSame(ann, copy.get(0));
        assertEquals("ann", ((Person) copy.get(0)).getName());
        assertNull(UtilBean.cloneCopy(new ArrayList()));
    }

    @Test
    public void convertsBetweenBeansAndMaps() {
        // bean2map keeps age as an Integer, whereas describe returns it as the String "30".
        Map map = UtilBean.bean2map(new Person("ann", 30, null));
        assertEquals(Integer.valueOf(30), map.get("age"));
        assertEquals("30", UtilBean.describe(new Person("ann", 30, null)).get("age"));

        Map properties = new HashMap();
        properties.put("name", "bob");
        properties.put("age", "41");
        Person bob = new Person();
        // map2bean turns the String "41" into the Integer age, and populate fills name from the
        // same map.
        UtilBean.map2bean(bob, properties);
        assertEquals(Integer.valueOf(41), bob.getAge());
        Person other = new Person();
        UtilBean.populate(other, properties);
        assertEquals("bob", other.getName());
    }

    @Test
    public void readsAndWritesPropertiesByName() {
        Person ann = new Person("ann", 30, null);
        assertEquals("ann", UtilBean.getSimpleProperty(ann, "name"));
        // An unknown property name gives null rather than an exception, for both getSimpleProperty
        // and getProperty.
        assertNull(UtilBean.getSimpleProperty(ann, "missing"));
        assertEquals(Integer.valueOf(30), UtilBean.getProperty(ann, "age"));
        assertNull(UtilBean.getProperty(ann, "missing"));

        UtilBean.setProperty(ann, "age", 31);
        assertEquals(Integer.valueOf(31), ann.getAge());
        // setProperty converts to the property's type: Integer 12 becomes "12" for note, Integer 2
        // becomes the int rank, and null clears note.
        UtilBean.setProperty(ann, "note", 12);
        assertEquals("12", ann.getNote());
        UtilBean.setProperty(ann, "rank", 2);
        assertEquals(2, ann.getRank());
        UtilBean.setProperty(ann, "note", null);
        assertNull(ann.getNote());
    }
}
