import java.io.File;

import javax.swing.filechooser.FileFilter;

class MyFileFilter extends FileFilter 
{
	private String[] extensions;

	MyFileFilter(String[] extensions) 
	{
		this.extensions = extensions;
	}

    // Accept directories and files ending with one of the extensions
	public boolean accept(File f) 
	{
		// Directories are always accepted so the chooser can still navigate.
		if (f.isDirectory())
			return true;

		for(int i=0; i<extensions.length; i++)
		{
			// Plain, case-sensitive suffix match on the file name.
			if (f.getName().endsWith(extensions[i]))
				return true;
		}

		return false;
    }

	// Description of this filter
	public String getDescription() 
	{
		String des = "";
		for(int i=0; i<extensions.length; i++)
		{
			// For example, {".df", ".txt"} yields "*.df *.txt " with a trailing space.
			des = des + "*"+extensions[i]+" ";
		}
		return des;
    } // getDescription()
	
	
} // end of class MyFileFilter
