function s = obtaTia(fieldnames)
%OBTATIA Create a structure whose fields are the given names, each empty.
%   S = OBTATIA(FIELDNAMES) returns a 1x1 structure with one field, set to [],
%   for each name. FIELDNAMES is a cell array of names, or one char vector of
%   names separated by commas and/or spaces, as typed on a command line.
if ischar(fieldnames)
    fieldnames = regexp(fieldnames, '[^,\s]+', 'match');
end
s = struct();
for k = 1:numel(fieldnames)
    s.(fieldnames{k}) = [];
end
end
