/*
 * Orders names by the section label that GaskGameList.getSection gives them. The # section comes
 * before all others, and other labels are compared with String.compareTo.
 */
package com.mirovik.sdaccountkey.activity.gask;

import java.util.Comparator;

class SectionComparator
  implements Comparator
{
  final GaskGameList list;

  SectionComparator(GaskGameList paramGaskGameList)
  {
    this.list = paramGaskGameList;
  }

  // Entries in the "#" section, and null entries, sort first.
  public int compareSection(String paramString1, String paramString2)
  {
    if ((paramString1 != null) && (paramString2 != null))
    {
      if (!GaskGameList.getSection(this.list, paramString1).equals("#"))
      {
        if (GaskGameList.getSection(this.list, paramString2).equals("#"))
          return 1;
        // Example: labels A and C give a negative result, so A sorts first. Names within one
        // section compare as equal.
        return GaskGameList.getSection(this.list, paramString1).compareTo(GaskGameList.getSection(this.list, paramString2));
      }
      return GaskGameList.getSection(this.list, paramString2).equals("#") ? 0 : -1;
    }
    return (paramString1 == null) ? ((paramString2 == null) ? 0 : -1) : 1;
  }

  @Override
  public int compare(Object paramObject1, Object paramObject2)
  {
    // Elements are cast to String, so any other element type throws ClassCastException.
    return compareSection((String)paramObject1, (String)paramObject2);
  }
}
