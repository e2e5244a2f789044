import java.util.Vector;

//=============== ATTRIBUTE CLASS =======================
class Attribute
{
  public String  type;
  public String  name;
  public Vector  values;
  public int     attFlag;
  public int     index;             // attribute index

  // constructor, creates an empty value list
  public Attribute()
  {
    // Values start as an empty list, never null, so callers can add to it directly.
    values = new Vector();
  }

} // end of Attribute class
