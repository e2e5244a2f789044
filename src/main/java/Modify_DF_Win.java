/*
 * Shows the attributes of a DF file in a list and opens an editor window for the one the user
 * clicks. getAttList reads the file into two vectors that stay aligned by index: the raw bracketed
 * lines, and display strings of the form "name (index - Type)". If reading or parsing fails, it
 * sets attNameListVec to null and the constructor disposes the frame before building any UI.
 * valueChanged re-parses the raw line at the clicked index and opens Symbolic_Win or Numeric_Win
 * with that index and this window. updateAttInfo and nameExists read and write both vectors by
 * that same index.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class Modify_DF_Win extends JFrame implements ActionListener, ListSelectionListener 
{
	String fileName;				// DF file name
	JTextField nameTxt; 			// Attribute name
	private JList attList;
	private Vector attNameListVec; 	// Attribute name list
	/**
	 * Raw DF lines, angle brackets kept, at the same index as their display string in
	 * attNameListVec.
	 */
	private Vector attListVec; 
	JButton closeBt;
	
	Modify_DF_Win(String fin, String title)
	{
		this.setTitle(title);
			
		fileName = fin;
		
		String labelStr = "File Name:           ";
		JLabel fileLab = new JLabel(labelStr);
			
		JLabel fileNameLab = new JLabel(fin);
		fileNameLab.setFont(Constant.NAME_FONT);
		fileNameLab.setForeground(Color.black);
		
		Container fileP = new JPanel(); // Displays the file name
		fileP.setLayout(new BoxLayout(fileP, BoxLayout.X_AXIS));
		fileP.add(fileLab);
		fileP.add(fileNameLab);
		fileP.add(Box.createHorizontalGlue());
		
		JLabel attListLab = new JLabel("Attribute List:    ");
		// Must run before the JList is built; a null attNameListVec means an error dialog was
		// already shown.
		getAttList(fileName); 
		if(attNameListVec == null)
		{
			dispose();
			return;
		}
		
		attList = new JList(attNameListVec); 
		attList.setToolTipText("Click item in the list to modify the attribute");
		
		Container listP = new JPanel();
		attListLab.setAlignmentY(Component.TOP_ALIGNMENT); 
		listP.setLayout(new BoxLayout(listP, BoxLayout.X_AXIS));

		JScrollPane listSP = new JScrollPane(attList);
		listSP.setAlignmentY(Component.TOP_ALIGNMENT); 
		listSP.setPreferredSize(new Dimension(300, 300));

		listP.add(attListLab);
		listP.add(listSP);
		
		closeBt = new JButton("CLOSE");
		closeBt.setFont(Constant.BUTTON_FONT);
		closeBt.setPreferredSize(Constant.MED_DIM);
		closeBt.setMnemonic(KeyEvent.VK_C);	
	
		Container btP = new JPanel();
		btP.setLayout(new BoxLayout(btP, BoxLayout.X_AXIS));
		btP.add(Box.createHorizontalGlue());
		btP.add(closeBt);
		
		JPanel content = new JPanel();
		content.setLayout(new BoxLayout(content, BoxLayout.Y_AXIS));
		content.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		content.add(Box.createVerticalStrut(20));
			
		content.add(fileP);	
		content.add(Box.createVerticalStrut(20));

		content.add(listP);
		content.add(Box.createVerticalStrut(20));
		
		content.add(btP);
		content.add(Box.createVerticalStrut(20));
		this.setContentPane(content);
				
		attList.addListSelectionListener(this);
		closeBt.addActionListener(this);
	
		addWindowListener(new WindowAdapter() // Dispose, if closing window is clicked
		{				
      		public void windowClosing(WindowEvent e) 
			{   				
				dispose();												
        	} // windowClosing
     	} ); 
	
		this.pack();
		this.show();
	} // Constructor
	
	// Get attribute list from the DF (data format) file
	void getAttList(String fin)
	{
		// Both vectors are created fresh, so a second call drops any earlier contents.
		attNameListVec = new Vector();
		attListVec = new Vector();
		
		BufferedReader in = null; 
		try // Open file
		{
			in = new BufferedReader(new FileReader(fin)); 
		}
		catch (IOException e) 
		{
			JOptionPane.showMessageDialog(this, "Error in opening file "+fin+"!",
				"File Reading Error", JOptionPane.ERROR_MESSAGE);
			attNameListVec = null; // tells the constructor to close
			return;
		}
		try
		{
			while (true)
			{
				String line = in.readLine();
				if (line == null)
					break;
				// Blank lines are skipped before either vector grows, so they do not shift
				// attribute indexes.
				if (line.equals(""))
					continue; // Skip empty line
				// Only lines starting with "<" and ending with ">" are kept; the raw line is
				// stored before tokenizing, so a later failure can leave attListVec one entry
				// longer than attNameListVec.
				if(line.startsWith("<")&&line.endsWith(">"))
					attListVec.add(line);
				else
				{
					JOptionPane.showMessageDialog(this, "Error in DF line format: "+line+"!",
						"Format Error", JOptionPane.ERROR_MESSAGE);
					attNameListVec = null;
					return;
				}
						
				StringTokenizer line_st = new StringTokenizer(line); 
				// Takes only the character right after "<" in the first token, e.g. "<2" gives "
				// (2"; the second token is skipped and the third is the name.
				String attIndexStr = " ("+line_st.nextToken().substring(1,2);
				line_st.nextToken();
				String attNameStr = line_st.nextToken();
				String tStr = line_st.nextToken();
				
				// Only the first character of the fourth token picks the type; e.g. name "size",
				// index "2" and a type token starting with Constant.REAL give "size (2 - Real)".
				if(tStr.substring(0,1).equals(Constant.INTEGER))
					attIndexStr = attIndexStr+" - Integer)";
				else if(tStr.substring(0,1).equals(Constant.REAL))
					attIndexStr = attIndexStr+" - Real)";
				else if(tStr.substring(0,1).equals(Constant.SYMBOLIC))
					attIndexStr = attIndexStr+" - Symbolic)";
				else
				{
					JOptionPane.showMessageDialog(this, "Error in line format "+line+"!",
						"Format Error", JOptionPane.ERROR_MESSAGE);
					attNameListVec = null;
					return;
				}
				
				attNameListVec.add(attNameStr+attIndexStr);
			}
		}
		catch (IOException e) 
		{
			JOptionPane.showMessageDialog(this, "Error in reading file "+fin+"!\n"+e.toString(),
				"File Reading Error", JOptionPane.ERROR_MESSAGE);
			attNameListVec = null;
			return;
		}
		catch (NoSuchElementException e) 
		{
			JOptionPane.showMessageDialog(this, "Error in opening file "+fin+"!\n"+e.toString(),
				"File Reading Error", JOptionPane.ERROR_MESSAGE);
			attNameListVec = null;
			return;
		}
	} // getAttList()
	
	// javax.swing.event.ListSelectionListener - Opens the selected attribute for modification
	public void valueChanged(ListSelectionEvent e)
	{
		Object eObj = e.getSource();	
		
		if(eObj == attList) // List of attributes
		{
			// The JList index matches the vector index because the list is built straight from
			// attNameListVec.
			int index = ((JList)eObj).getSelectedIndex();
			if(index == -1) // No attribute 
				return;
			
			((JList)eObj).clearSelection();
			String attInfo = (String) attListVec.elementAt(index);
			// Strips the enclosing "<" and ">" before tokenizing, so the first token here is the
			// bare index.
			attInfo = attInfo.substring(1, attInfo.length()-1);
			StringTokenizer st_AttInfo = new StringTokenizer(attInfo);
			String tStr;
			
			try
			{
				st_AttInfo.nextToken(); // skip index
				st_AttInfo.nextToken();
				st_AttInfo.nextToken();
				// Unlike getAttList, the whole fourth token is compared with the type constants
				// here, not just its first character.
				tStr = st_AttInfo.nextToken();
			}
			catch (NoSuchElementException ex) 
			{
				JOptionPane.showMessageDialog(this, "Error in parsing att info: "+attInfo+"!\n"+
					ex.toString(),	"Format Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if(tStr.equals(Constant.SYMBOLIC))
			{
				// The editor gets the index and this window, so it can use updateAttInfo and
				// nameExists at that index.
				Symbolic_Win sWin = new Symbolic_Win(fileName,
					"Symbolic Attribute - Modification ", index, Constant.ATT_MODIF, this); 

				try
				{
					sWin.fillInAttInfo(index, attInfo);
				}
				catch (NoSuchElementException ex) 
				{
						JOptionPane.showMessageDialog(this, 
							"Error in parsing symbolic att info: "+attInfo+"!\n"+ex.toString(),
							"Format Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			else if(tStr.equals(Constant.INTEGER) || tStr.equals(Constant.REAL))
			{
				Numeric_Win nWin = new Numeric_Win(fileName,
					"Numeric Attribute - Modification", index, Constant.ATT_MODIF, this);
				try
				{
					nWin.fillInAttInfo(index, attInfo);
				}
				catch (NoSuchElementException ex) 
				{
						JOptionPane.showMessageDialog(this, 
							"Error in parsing numerical att info: "+attInfo+"!\n"+ex.toString(),
							"Format Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
			}
			else // Bug
			{
				System.out.println("Bug, No such value type: "+tStr);
				return;
			}	
		}
	} // valueChanged()

	// Update the att info 
	public void updateAttInfo(int attIndex, String nameInfo, String numberInfo)
	{
		// Both vectors are replaced at the same index to keep them aligned; setListData then
		// refreshes the visible list.
		attNameListVec.setElementAt(nameInfo, attIndex);
		attListVec.setElementAt(numberInfo, attIndex);
		attList.setListData(attNameListVec); 
	}
	
	// Check if att name exists
	public boolean nameExists(String name, int attIndex)
	{
		if(attNameListVec == null || attNameListVec.size() == 0)
			return false;

		int size = attNameListVec.size();

		for(int i=0; i<size; i++)
		{
			// Skips the attribute being edited, so keeping its current name does not count as a
			// clash.
			if(attIndex == i)
				continue;
			String tStr = (String) attNameListVec.elementAt(i);
			int indi = tStr.indexOf("(");
			if(tStr.substring(0,indi).trim().equals(name))
				return true;
		}
		return false;
	} // nameExists()
	
	// Responding to button-clicking
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == closeBt)
			dispose();
	}
} // end of class Modify_DF_Win
