/*
 * Describes one frame choice. The resource constructor sets isFrame, while the index constructors
 * leave it false. getDisplayName returns None when isNone is set, which no constructor does, and
 * shows Default for the _default_frame name.
 */
package app.photo.model;

public class FrameOption
{
    public int index;
    public String resource;
    public String frameName;
    public boolean isFrame = false;
    public boolean enabled;
    public boolean isNone;

    public FrameOption( int i )
	{
		index = i;
        isFrame = false;
	}

    public FrameOption( String res, String name, boolean enabled )
    {
        resource = res;
        isFrame = true;
        frameName = name;
        this.enabled = enabled;
    }

    public FrameOption( int i, String n, boolean enabled )
    {
        index = i;
        isFrame = false;
        frameName = n;
        this.enabled = enabled;
    }

    public String getDisplayName()
    {
        if( isNone )
        {
            return "None";
        }
        return ( !frameName.equals( "_default_frame" ) ? frameName : "Default" );
    }

    public String getResource()
    {
        return resource;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
