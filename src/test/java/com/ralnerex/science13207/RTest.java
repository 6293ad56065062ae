/*
 * Reflects over R's nested classes to check each field's id: top byte 0x7f, one second byte per
 * class that no other class shares, and no repeats within a class.
 */
package com.ralnerex.science13207;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowPackageTypeAndUniquenessRules() throws Exception {
    Map<Integer, String> typeOfByte = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> ids = new HashSet<>();
      Integer typeByte = null;
      for (Field field : type.getDeclaredFields()) {
        // Reading with a null target works only for static int fields.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name + " outside package 0x7f", 0x7f, id >>> 24);
        // For 0x7f040001 this gives 0x04.
        int idType = (id >> 16) & 0xff;
        if (typeByte == null) {
          typeByte = idType;
          String other = typeOfByte.put(typeByte, type.getSimpleName());
          assertNull("type byte shared with " + other, other);
        }
        assertEquals(name + " type byte", (int) typeByte, idType);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // Counts only classes with at least one field, since empty ones never register a type byte.
    assertEquals(8, typeOfByte.size());
  }
}
